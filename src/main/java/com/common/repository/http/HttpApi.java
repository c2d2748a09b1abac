/*
 * Single entry point for the app's HTTP layer. init must run first. It sets the user agent,
 * initialises the request headers with the channel, creates the shared BaseHttp in HttpApiBase
 * with debug mode on for non-release packages, and constructs an HttpEventController. The
 * remaining static methods either forward to that shared client, for cancelling by tag or
 * resolving URLs, or return the singleton of one API group, so callers write calls such as
 * HttpApi.user() or HttpApi.loan().
 */
package com.common.repository.http;

import android.content.Context;

import com.common.repository.http.api.App;
import com.common.repository.http.api.CertificationCenter;
import com.common.repository.http.api.Coupon;
import com.common.repository.http.api.Data;
import com.common.repository.http.api.GrowingIo;
import com.common.repository.http.api.Info;
import com.common.repository.http.api.Loan;
import com.common.repository.http.api.Notice;
import com.common.repository.http.api.OpenApi;
import com.common.repository.http.api.Picture;
import com.common.repository.http.api.Repay;
import com.common.repository.http.api.Store;
import com.common.repository.http.api.User;
import com.common.repository.http.fun.HttpEventController;
import com.common.repository.http.param.RequestHeaderHelper;
import com.framework.http.UserAgent;
import com.module.app.guide.package_env.PackageEnv;

public class HttpApi {

	public static void init(Context context, String channel) {
		UserAgent.newInstance("xyyp", "3.4.0");
		RequestHeaderHelper.init(context, channel);
		// Debug mode is the inverse of the release flag, so a non-release package builds a debug
		// client.
		HttpApiBase.init(context, !PackageEnv.isRelease());
		new HttpEventController(context);
	}

	/**
	 * Cancels the requests registered under tag. It depends on init, because the shared client is
	 * created there.
	 */
	public static void cancelRequest(Object tag) {
		HttpApiBase.cancelRequest(tag);
	}

	/**
	 * Resolves url through the shared client; like cancelRequest, it depends on init having run.
	 */
	public static String getUrl(String url) {
		return HttpApiBase.getHttp().getUrl(url);
	}

	public static App app() {
		return App.instance();
	}

	public static User user() {
		return User.instance();
	}

	public static Loan loan() {
		return Loan.instance();
	}

	public static Repay repay() {
		return Repay.instance();
	}

	public static Data data() {
		return Data.instance();
	}

	public static Info info() {
		return Info.instance();
	}

	public static Notice notice() {
		return Notice.instance();
	}

	public static Picture picture() {
		return Picture.instance();
	}

	/**
	 * Returns the certification-center API group.
	 */
	public static CertificationCenter cc() {
		return CertificationCenter.instance();
	}

	public static OpenApi openApi() {
		return OpenApi.instance();
	}

	public static Coupon coupon() {
		return Coupon.instance();
	}

	public static GrowingIo growingIo() {
		return GrowingIo.instance();
	}

	public static Store store() {
		return Store.instance();
	}
}
