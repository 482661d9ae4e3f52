/*
 * Converts office documents to PDF through a shared static pool of office processes, one per
 * configured port. Each convert picks the processer that sorts first under its own ordering,
 * raises its waiting count, starts its office manager on first use, runs the conversion, then
 * lowers the count in a finally block. The list lock guards creation, sorting and the increment;
 * each processer's own lock lets only one thread start its manager.
 */
package org.solvera.components.mediaservices.cmd.converter.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.artofsolving.jodconverter.OfficeDocumentConverter;
import org.artofsolving.jodconverter.office.DefaultOfficeManagerConfiguration;
import org.artofsolving.jodconverter.office.OfficeManager;
import org.artofsolving.jodconverter.office.SofficeProcesser;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.cmd.converter.AbstractConverter;

public class Doc2PdfConverter extends AbstractConverter {
	Log logger=LogFactory.getLog(this.getClass());
	/**
	 * Static so that every converter instance, created fresh per call by ConvertFactory, shares
	 * the same processes.
	 */
	private static List<SofficeProcesser> processers = new ArrayList<SofficeProcesser>();
	/**
	 * Called only under the list lock while the list is empty; each processer gets its array index
	 * and its port from the configured port array.
	 */
	private void initProcessers() {
		int[] ports = MediaServiceConfig.getOpenofficePorts();
		for(int i=0;i<ports.length;i++){
			processers.add(new SofficeProcesser(i, ports[i]));
		}
	}
	private SofficeProcesser getProcesser(){
		SofficeProcesser pro = null;
		synchronized (processers) {
			if(processers.size()==0){
				initProcessers();
			}
			Collections.sort(processers);
			// With no ports configured the list stays empty and get(0) throws
			// IndexOutOfBoundsException.
			pro = processers.get(0);
			pro.addWaiting();
		}	
		synchronized (pro) {
			if(pro.getOfficeManager()==null){
				logger.info("starting,idx:"+pro.getIdx()+",num:"+pro.getWaitingNum());
				OfficeManager manager=initOfficeManager(pro.getPort());
				pro.setRunning(true);
				pro.setOfficeManager(manager);
			}
		}
		return pro;
	}
		
	private OfficeManager initOfficeManager(int port){
		String openofficeHome=MediaServiceConfig.getOpenofficeHome();
		DefaultOfficeManagerConfiguration configuration=new DefaultOfficeManagerConfiguration();
		configuration.setOfficeHome(openofficeHome);
		configuration.setPortNumbers(new int[]{port});
		// Timeouts are in milliseconds: 120000 allows two minutes per task, and 1800000 allows
		// thirty minutes in the queue.
		configuration.setTaskExecutionTimeout(120000L);
		configuration.setTaskQueueTimeout(1800000L);
		OfficeManager officeManager =configuration.buildOfficeManager();
		officeManager.start();
        logger.info("office转换服务启动成功!");
        return officeManager;	
	}
	
	private synchronized void postAction(SofficeProcesser processer) {
		processer.minusWaiting();
	}
	
	public void convert(String src,String dist)throws Exception{
		SofficeProcesser processer=getProcesser();
		try{
			OfficeDocumentConverter converter=new OfficeDocumentConverter(processer.getOfficeManager());
			converter.convert(new File(src), new File(dist));
		}catch(Exception e){
			throw e;
		}finally{
			// Runs on success and on failure, so a failed conversion still lowers the waiting
			// count.
			postAction(processer);
		}
	}
}
