/* 工作台路由：/workbench/menu/config.js 在 $stateProvider 之后放入每个菜单组与菜单的 ui-router 状态 */
angular.module('swb', ['ui.router', 'oc.lazyLoad'])
.config(['$stateProvider', '$httpProvider', function ($stateProvider, $httpProvider) {
	$stateProvider
&????&
	;
	// 未登录或登录超时（403）时回到登录页面
	$httpProvider.interceptors.push(['$q', '$window', function ($q, $window) {
		return {
			responseError: function (rejection) {
				if (rejection.status === 403) {
					$window.location.href = '&login-page-url&';
				}
				return $q.reject(rejection);
			}
		};
	}]);
}])
.run(['$rootScope', '$state', function ($rootScope, $state) {
	$rootScope.$state = $state;
	$rootScope.swbConfig = window.swbConfig;
	$rootScope.leftFooter = '&left-footer&';
	if (window.swbConfig && window.swbConfig.indexPage) {
		$state.go(window.swbConfig.indexPage);
	}
}]);
