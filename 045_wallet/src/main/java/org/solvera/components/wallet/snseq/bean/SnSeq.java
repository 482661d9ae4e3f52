/*
 * Holds one row of a serial-number counter: an id, a date string, a type, the current value and an
 * increment. It exposes only plain getters and setters, which the sequence DAO uses to return a
 * counter looked up by date string and type.
 */
package org.solvera.components.wallet.snseq.bean;

/**
 *
 * 类功能说明:流水号序列号
 */
public class SnSeq
{
    private String sn_seq_id;//流水号

    private String sn_date;     //流水号日期

    private String sn_type;     //流水号类型

    /**
     * The default service reads this value after advancing the counter, turns it into text and
     * left-pads it with zeros to the requested length.
     */
    private int current_value;  //流水号当前值

    private int increment;      //流水号当前值累加量

    public String getSn_type()
    {
        return sn_type;
    }

    public void setSn_type(String sn_type)
    {
        this.sn_type = sn_type;
    }

    public int getIncrement()
    {
        return increment;
    }

    public void setIncrement(int increment)
    {
        this.increment = increment;
    }

    public String getSn_seq_id()
    {
        return sn_seq_id;
    }

    public void setSn_seq_id(String sn_seq_id)
    {
        this.sn_seq_id = sn_seq_id;
    }

    public String getSn_date()
    {
        return sn_date;
    }

    public void setSn_date(String sn_date)
    {
        this.sn_date = sn_date;
    }

    public int getCurrent_value()
    {
        return current_value;
    }

    public void setCurrent_value(int current_value)
    {
        this.current_value = current_value;
    }
}
