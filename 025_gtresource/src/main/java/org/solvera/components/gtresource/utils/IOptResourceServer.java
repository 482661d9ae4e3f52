package org.solvera.components.gtresource.utils;

/**
 * 操作远程文件接口
 *
 */
public interface IOptResourceServer {

    //判断账号密码是否正确
    public boolean hasAuth();

    //判断资源系统是否可用
    public boolean serverIsAvtive();

    //上传文件
    public boolean uploadFileToServer() throws Exception;

    //下载文件
    public boolean downloadFile();

    //删除文件
    public boolean deleteFile();

    //关闭连接
    public boolean closeConnection();

}
