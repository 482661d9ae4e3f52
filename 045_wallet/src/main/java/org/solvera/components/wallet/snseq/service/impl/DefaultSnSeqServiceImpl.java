package org.solvera.components.wallet.snseq.service.impl;

import java.util.Date;

import org.solvera.components.wallet.snseq.bean.SnSeq;
import org.solvera.components.wallet.snseq.dao.ISnSeqDao;
import org.solvera.components.wallet.snseq.service.ISnSeqService;
import org.solvera.utils.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DefaultSnSeqServiceImpl implements ISnSeqService {

    @Autowired
    @Qualifier("org.solvera.components.wallet.snseq.dao.ISnSeqDao")
    private ISnSeqDao snDao;

    @Override
    public String generateNextSn(Date date,String type,int length) {
        if(date == null){
            date = new Date();
        }
        // The counter is looked up by day string and type, so numbering starts again on each new
        // day.
        String formatDate = DateUtils.formatDate(date,"yyyyMMdd");
        // The counter is advanced in the database and its row stays locked until the transaction
        // ends, so concurrent calls get different numbers. The first call for a day and type
        // inserts a row with value 1, which is then advanced like any other, so the first number
        // returned is 2.
        snDao.increaseSn(formatDate,type);
        SnSeq current = snDao.findCurrent(formatDate,type);
        if(current.getCurrent_value() == 1){
            snDao.increaseSn(formatDate,type);
            current = snDao.findCurrent(formatDate,type);
        }
        String s = current.getCurrent_value() + "";
        // 左侧补零至指定长度
        if(s.length() < length){
            s = getZero(length - s.length()) + s;
        }
        return s;
    }
    /**
     * Returns an empty string when length is zero or negative.
     */
    private String getZero(int length){
        String s = "";
        for(int i = 0; i < length; i++){
            s += "0";
        }
        return s;
    }
    @Override
    public void deleteAllRecord() {
        snDao.deleteAll();
    }
}
