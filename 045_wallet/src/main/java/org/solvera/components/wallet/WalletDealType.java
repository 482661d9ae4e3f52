package org.solvera.components.wallet;

public enum WalletDealType {

    RECHARGE,//充值
    CONSUME,//消费
    FAST_CASH,//提现
    REFUND,//退款
    TRANSFER_ACCOUNT,//转账
    INCOME,//收入
    PAID//已支付
}
