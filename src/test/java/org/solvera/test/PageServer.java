package org.solvera.test;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The program as {@code mvn jetty:run} serves it: {@code src/main/webapp} with its web.xml, JSP compiled by
 * apache-jsp, on the test database. MockMvc renders no JSP, so the page tests talk HTTP to this server. It runs in
 * a JVM of its own, started once and ended with the test JVM: its Spring contexts would otherwise take over the
 * static holders (SpringBeanUtils, ConfigHolder) that the other tests' contexts use. Its output goes to
 * {@code target/page-server.log}.
 */
public final class PageServer {

	private static String url;

	private PageServer() {
	}

	/** the server's address, e.g. {@code http://127.0.0.1:40123}; starts it on first use */
	public static synchronized String url() throws Exception {
		if (url == null) {
			int port;
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
			ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
					"--add-opens", "java.base/java.lang=ALL-UNNAMED", "-Djdbc.url=" + System.getProperty("jdbc.url"),
					"-cp", System.getProperty("java.class.path"), PageServer.class.getName(), String.valueOf(port));
			Process process = builder.redirectErrorStream(true).redirectOutput(new File("target/page-server.log")).start();
			long deadline = System.currentTimeMillis() + 300000;
			while (true) {
				try (Socket socket = new Socket("127.0.0.1", port)) {
					break;
				} catch (Exception notYet) {
					if (!process.isAlive() || System.currentTimeMillis() > deadline) {
						process.destroy();
						throw new IllegalStateException("page server did not start, see target/page-server.log");
					}
					Thread.sleep(500);
				}
			}
			url = "http://127.0.0.1:" + port;
		}
		return url;
	}

	/** the server process: ends when its standard input closes, that is with the test JVM */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])));
		Configuration.ClassList.setServerDefault(server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
				"org.eclipse.jetty.annotations.AnnotationConfiguration");
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.setStopAtShutdown(true);
		server.start();
		while (System.in.read() != -1) {
			// nothing is sent; read() returns -1 once the test JVM is gone
		}
		System.exit(0);
	}
}
