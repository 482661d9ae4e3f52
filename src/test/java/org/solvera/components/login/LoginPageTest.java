/*
 * Logs in through the served pages with a real HTTP client, the way a browser would. It fetches
 * the login form, pulls the post action out with a regex, posts admin credentials and follows
 * redirects to find the landing page. open returns the path of the last redirect together with the
 * page text. The client keeps cookies between requests, so the logout link and the later main.jsp
 * request see the logged-in session and then the logged-out one.
 */
package org.solvera.components.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Test;
import org.solvera.test.PageServer;
import org.springframework.security.core.SpringSecurityMessageSource;

/**
 * 002 portal login through its pages (the program served by {@link PageServer}): the form at /adminconsole/login
 * posts to /login; a good password lands on /main.jsp, a wrong one on /errorPages/message.jsp; logout on /logout.jsp.
 */
public class LoginPageTest {

	/**
	 * LaxRedirectStrategy also follows redirects that answer a POST, which the login post needs.
	 * There is one client per test instance, closed after each test.
	 */
	final CloseableHttpClient browser = HttpClients.custom().setRedirectStrategy(new LaxRedirectStrategy()).build();

	@After
	public void close() throws Exception {
		browser.close();
	}

	/** the path the request lands on after redirects, and the page's text */
	String[] open(HttpUriRequest request) throws Exception {
		// A fresh context per request makes getRedirectLocations list only this request's hops.
		HttpClientContext context = HttpClientContext.create();
		try (CloseableHttpResponse response = browser.execute(request, context)) {
			assertEquals(200, response.getStatusLine().getStatusCode());
			List<URI> redirects = context.getRedirectLocations();
			// With no redirect the request's own URI counts as the landing place; otherwise the
			// last location does, and getPath drops its host and query.
			URI landed = redirects == null || redirects.isEmpty() ? request.getURI() : redirects.get(redirects.size() - 1);
			return new String[] { landed.getPath(), EntityUtils.toString(response.getEntity(), "UTF-8") };
		}
	}

	/** the login form filled in with admin and the password */
	HttpPost loginForm(String password) throws Exception {
		String form = open(new HttpGet(PageServer.url() + "/adminconsole/login"))[1];
		// The pattern expects method before action, both in double quotes; group 1 is a path
		// appended to PageServer.url().
		Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">").matcher(form);
		assertTrue(form, action.find() && form.contains("name=\"username\"") && form.contains("name=\"password\""));
		HttpPost post = new HttpPost(PageServer.url() + action.group(1));
		post.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("username", "admin"),
				new BasicNameValuePair("password", password)), "UTF-8"));
		return post;
	}

	@Test
	public void formLoginLandsOnMainOrMessage() throws Exception {
		String[] wrong = open(loginForm("wrong"));
		assertEquals("/errorPages/message.jsp", wrong[0]);
		// The expected reason comes from Spring Security's own message source instead of
		// hard-coded text.
		String reason = SpringSecurityMessageSource.getAccessor().getMessage("AbstractUserDetailsAuthenticationProvider.badCredentials");
		assertTrue(wrong[1], wrong[1].contains("<p id=\"message\">" + reason + "</p>"));

		// The same client tries again after the failure, fetching a new form first.
		String[] right = open(loginForm("admin"));
		assertEquals("/main.jsp", right[0]);
		assertTrue(right[1], right[1].contains("<span id=\"user\">admin</span>"));
	}

	@Test
	public void logoutLandsOnLogoutPage() throws Exception {
		String main = open(loginForm("admin"))[1];
		// The link is found by its exact visible text, and its href is followed as a relative
		// path.
		Matcher logout = Pattern.compile("<a href=\"([^\"]*)\">退出登录</a>").matcher(main);
		assertTrue(main, logout.find());
		String[] out = open(new HttpGet(PageServer.url() + logout.group(1)));
		assertEquals("/logout.jsp", out[0]);
		assertTrue(out[1], out[1].contains("您已退出登录"));
		// After logout main.jsp still answers 200, but the user span is empty.
		assertTrue(open(new HttpGet(PageServer.url() + "/main.jsp"))[1].contains("<span id=\"user\"></span>"));
	}
}
