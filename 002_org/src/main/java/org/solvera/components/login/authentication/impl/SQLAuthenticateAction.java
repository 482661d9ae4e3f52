/*
 * Looks up a login ID with a configured JDBC query and builds an authenticated user from the first
 * result row. The query and column names come from setters, and the DataSource is injected by the
 * "dataSource" qualifier. An optional encoder transforms the stored password. No row gives
 * UsernameNotFoundException, a name mismatch gives BadCredentialsException, and SQL errors are
 * rethrown as RuntimeException.
 */
package org.solvera.components.login.authentication.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.solvera.components.login.authentication.IAuthenticateAction;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.login.authentication.ITextEncoder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * JDBC方式登录认证实现组件
 * 主要功能：实现登录认证
 */
public class SQLAuthenticateAction implements IAuthenticateAction {

    @Autowired
    @Qualifier("dataSource")
    private DataSource dataSource;

    //登陆验证sql语句，占位符是登陆ID，需要返回用户信息和用户的密码
    private String authenticateSQL;
    //用户ID列
    private String userIdColumn = "USER_ID";
    //用户名称列
    private String userNameColumn = "USER_NAME";
    //密码列
    private String passwordColumn = "PASSWORD";
    //密码加密
    private ITextEncoder textEncoder;
    /**
     * 登陆认证，分两种情况
     * 情况一：当前登录名在系统中不存在，则代表认证不成功，抛出UsernameNotFoundException异常
     * 情况二：当前登录名在系统中存在，返回用户信息
     * @param inputLoginID String 用户输入的登陆ID
     * @return {@link IAuthenticatedUser} 或者抛出异常
     */
	@Override
	public IAuthenticatedUser doAuthenticate(String inputLoginID) throws AuthenticationException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = dataSource.getConnection();
			// authenticateSQL has no default and must be set before the first call; only its first
			// placeholder is bound, to the login ID.
			ps = conn.prepareStatement(authenticateSQL);
			ps.setString(1, inputLoginID);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				String userID = null;
				String userName = null;
				try {
					// If the ID column is not in the result, getString throws SQLException and the
					// login ID is used instead; the name column falls back the same way, but the
					// password column has no fallback.
					userID = rs.getString(userIdColumn);
				} catch (SQLException e) {
					userID = inputLoginID;
				}
				try {
					userName = rs.getString(userNameColumn);
				} catch (SQLException e) {
					userName = inputLoginID;
				}
				String password = rs.getString(passwordColumn);
				String pwd = password;
				// With no encoder set, the stored value is passed on exactly as read.
				if(textEncoder != null){
					pwd = textEncoder.encode(password);
				}
				// The row's name must equal the login ID exactly; if the name column is absent it
				// defaults to the login ID and so always matches.
				if(inputLoginID.equals(userName)){
					return new AuthenticatedUserImpl(userID, inputLoginID, userName, pwd);
				}else{
					throw new BadCredentialsException("登录失败，账户或密码错误：" + inputLoginID);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException("登录信息查询失败", e);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		// Reached only when the query returned no rows, after the finally block has closed the
		// statement and connection.
		throw new UsernameNotFoundException("用户不存在：" + inputLoginID);
		
	}
	public ITextEncoder getEncoder() {
		return textEncoder;
	}

	public void setEncoder(ITextEncoder textEncoder) {
		this.textEncoder = textEncoder;
	}

	public void setAuthenticateSQL(String authenticateSQL) {
		this.authenticateSQL = authenticateSQL;
	}

	public void setUserIdColumn(String userIdColumn) {
		this.userIdColumn = userIdColumn;
	}

	public void setUserNameColumn(String userNameColumn) {
		this.userNameColumn = userNameColumn;
	}

	public void setPasswordColumn(String passwordColumn) {
		this.passwordColumn = passwordColumn;
	}
}
