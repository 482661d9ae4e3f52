/*
 * Builds the authorization details for a logged-in user with an empty resource list, so the user
 * holds no resources; the user argument is never read.
 */
package org.solvera.components.login.authentication.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.api.IResource;
import org.solvera.components.login.authentication.AuthorizedDetails;
import org.solvera.components.login.authentication.IAuthenticateDetails;
import org.solvera.components.login.authentication.IAuthenticatedUser;

/**
 * 权限资源包装组件
 */
public class AuthenticateDetailsImpl implements IAuthenticateDetails {

    /**
     * 该实现组件取消了获取权限资源的功能
     * @param authenticatedUser
     *        {@link IAuthenticatedUser}，已登陆的用户信息
     * @return {@link org.solvera.components.login.authentication.AuthorizedDetails}
     */
    @Override
    public AuthorizedDetails doDetails(IAuthenticatedUser authenticatedUser) {
        AuthorizedDetails authorizedDetails = new AuthorizedDetails();
        //用户所拥的资源
        List<IResource> userResources = new ArrayList<IResource>();
        // The list is empty but not null, so code that loops over the user's resources finds
        // nothing to match instead of failing on null.
        authorizedDetails.setUserResources(userResources);

        return authorizedDetails;
    }

}
