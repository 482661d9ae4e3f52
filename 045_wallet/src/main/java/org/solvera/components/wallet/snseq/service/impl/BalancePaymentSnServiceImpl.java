/*
 * Builds balance-payment serial numbers by putting the call's timestamp, down to the second, in
 * front of the day-scoped, zero-padded counter produced by the parent service.
 */
package org.solvera.components.wallet.snseq.service.impl;

import java.util.Date;

import org.solvera.components.wallet.snseq.dao.ISnSeqDao;
import org.solvera.utils.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.wallet.snseq.service.impl.BalancePaymentSnServiceImpl")
public class BalancePaymentSnServiceImpl extends DefaultSnSeqServiceImpl {
    @Autowired
    @Qualifier("org.solvera.components.wallet.snseq.dao.ISnSeqDao")
    private ISnSeqDao snDao;

    @Override
    public String generateNextSn(Date date, String type, int length) {
        // The default is set here, before the parent call, so the counter's day key and the
        // timestamp prefix come from the same instant.
        if(date == null){
            date = new Date();
        }
        String sn = super.generateNextSn(date,type,length);
        // For example, counter 2 with length 4 gives fourteen timestamp digits followed by 0002.
        String dateStr = DateUtils.formatDate(date,"yyyyMMddHHmmss");
        return dateStr+sn;
    }

}
