/*
 * Mutable record of one wallet ledger entry. BalancePaymentServiceImpl builds it and inserts it
 * through the DAO, and the DAO's page and single lookups return it. Each entry holds the amount
 * moved, the account balance after the move, the deal type as a WalletDealType name, and the
 * operator who handled it.
 */
package org.solvera.components.wallet.balancepayment.bean;

public class BalancePayment {
	
    private String balance_payment_id;//数据ID

    private String sn;//单证编号

    /**
     * Holds WalletDealType.toString(), for example "CONSUME"; censusTotal matches deal types on
     * this text.
     */
    private String deal_type;//交易类型

    private String pay_way;//支付方式

    /**
     * Epoch milliseconds from System.currentTimeMillis() when the service builds the entry. It is
     * boxed, so it stays null until set.
     */
    private Long deal_time;//交易时间

    /**
     * Primitive, so it is 0 until set. For a consume it is the decrypted balance minus the amount,
     * for example 50.0 - 20 = 30.0.
     */
    private double balance;//余额（交易后的余额）

    /**
     * Always the amount passed in, whatever its direction; the deal type tells whether money went
     * in or out.
     */
    private double deal_money;//交易金额

    private String deal_object;//交易对象

    private String description;//备注

    private String user_id;//用户ID

    /**
     * Taken from the current UserHolder user when there is one. It stays null if there is no user
     * or the lookup throws.
     */
    private String operator_id;//经手人ID

    /**
     * Replaced with the fixed platform label when the entry is written with the admin flag, even
     * if a current user had already set it.
     */
    private String operator_name;//经手人名称

    public String getBalance_payment_id() {
        return balance_payment_id;
    }

    public void setBalance_payment_id(String balance_payment_id) {
        this.balance_payment_id = balance_payment_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public Long getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(Long deal_time) {
        this.deal_time = deal_time;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(double deal_money) {
        this.deal_money = deal_money;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDeal_object() {
        return deal_object;
    }

    public void setDeal_object(String deal_object) {
        this.deal_object = deal_object;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

}
