/*
 * Wraps each server operation as a check followed by a transfer, and once the check passes it
 * closes the connection in a finally block. The checks, transfers and closeConnection come from
 * implementations of IOptResourceServer.
 */
package org.solvera.components.gtresource.utils;

/**
 * 服务器资源基本方法
 *
 */
public abstract class OptResourceServer implements IOptResourceServer {

    /**
     * 上传文件
     * @return
     * @throws Exception
     */
    public boolean doUpload() throws Exception {
        // When the server is not active nothing is opened or closed and the result is false.
        // Otherwise the upload's own result is returned, or its exception propagates after the
        // close.
        if(this.serverIsAvtive()){ //检测资源是否可用
            try{
                return this.uploadFileToServer();
            }finally {
                this.closeConnection();	//关闭连接
            }
        }

        return false;
    }

    /**
     * 下载文件
     * @return
     */
    boolean doDownloadFile(){
        //判断用户是否有权限连接、资源是否存在
        if(this.hasAuth() && this.serverIsAvtive()){
            try{
                this.downloadFile();
            }finally{
                this.closeConnection();	//关闭连接
            }
        }
        // Returns true whether or not the checks passed and the download ran.
        return true;
    }

    /**
     * 删除文件
     * @return
     */
    boolean doDeleteFile(){
        //判断用户是否有权限连接、资源是否存在
        if(this.hasAuth() && this.serverIsAvtive()){
            try{
                this.deleteFile();
            }finally{
                this.closeConnection();	//关闭连接
            }
        }
        // As with download, the result is true in every case.
        return true;
    }
}
