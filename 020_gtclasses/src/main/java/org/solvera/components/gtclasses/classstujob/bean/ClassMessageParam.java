/*
 * Carries the three values of the homework-reminder notification: class name, homework title and
 * deadline. Each field is tagged through NotifyParam with a placeholder key and a description.
 * HomeworkStuMessageServiceImpl.getNofifyParam fills it through the three-argument constructor. It
 * is registered as a Spring component under its full class name.
 */
package org.solvera.components.gtclasses.classstujob.bean;

import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.annotation.NotifyParam;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.classstujob.bean.ClassMessageParam")
public class ClassMessageParam implements INotifyParam {
    @NotifyParam(key = "${className}",desc = "班级名称")
    private String className;
    @NotifyParam(key = "${homeworkName}",desc = "作业名称")
    private String homeworkName;
    /**
     * Held as an already formatted yyyy-MM-dd string rather than a Date, so whatever fills it
     * decides the format.
     */
    @NotifyParam(key = "${lastEndDate}",desc = "截止时间")
    private String lastEndDate;

    public ClassMessageParam() {
    }

    public ClassMessageParam(String className, String homeworkName, String lastEndDate) {
        this.className = className;
        this.homeworkName = homeworkName;
        this.lastEndDate = lastEndDate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getLastEndDate() {
        return lastEndDate;
    }

    public void setLastEndDate(String lastEndDate) {
        this.lastEndDate = lastEndDate;
    }
}
