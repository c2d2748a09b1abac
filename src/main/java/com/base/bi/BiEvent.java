/*
 * Builds and dispatches one analytics event. A caller creates a Builder with the id of the page
 * that owns the event, sets an event id and string properties, then calls send. The builder merges
 * page data from BiPageHandler into a BiEvent, which serializes itself to JSON and routes it as a
 * command with the caller's page attached.
 */
package com.base.bi;

import android.support.annotation.NonNull;

import com.common.router.entity.BiCommandEntity;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public final class BiEvent {

	private Map<String, String> pages;
	private String eventId;
	private Map<String, String> props;

	private BiEvent(Map<String, String> pages, String eventId, Map<String, String> props) {
		this.pages = pages;
		this.eventId = eventId;
		this.props = props;
	}

	public Map<String, String> getPages() {
		return pages;
	}

	public String getEventId() {
		return eventId;
	}

	public Map<String, String> getProps() {
		return props;
	}

	/**
	 * Serializes this event to JSON, hands it to the router as a BI command, then logs the same
	 * JSON.
	 */
	public void send(Page page) {
		String biData = ConvertUtil.toJsonString(this);
		BiCommandEntity biCommandEntity = new BiCommandEntity();
		biCommandEntity.setPath("/growingio/bi");
		biCommandEntity.setBiData(biData);
		// the page of the requesting side is used, since it may not be a native page
		biCommandEntity.request().setPage(page).router();

		KLog.json(biData);
	}

	public static class Builder {
		/**
		 * Defaults to empty so an event built without eventId never carries a null id from the
		 * builder.
		 */
		private String eventId = "";
		private final Map<String, String> props = new HashMap<>(4);
		private final String pageId;

		public Builder(@NonNull String pageId) {
			this.pageId = pageId;
		}

		public Builder eventId(@NonNull String eventId) {
			this.eventId = eventId;
			return this;
		}

		/**
		 * Also stamps click_time with the current epoch milliseconds, so a repeated call
		 * overwrites both keys with the latest values.
		 */
		public Builder setClickType(@BiConstant.ClickType String clickType) {
			props.put("click_time", System.currentTimeMillis() + "");
			return addProp("click_type", clickType);
		}

		public Builder setBottonType(String bottonType) {
			return addProp("button_type", bottonType);
		}

		public Builder setBottonTitle(String bottonTitle) {
			return addProp("button_title", bottonTitle);
		}

		public Builder setBannerOrderNum(String bannerOrderNum) {
			return addProp("banner_ordernum", bannerOrderNum);
		}

		/**
		 * A later put with the same key replaces the earlier value; the HashMap keeps no insertion
		 * order.
		 */
		public Builder addProp(@NonNull String propKey, @NonNull String propValue) {
			props.put(propKey, propValue);
			return this;
		}

		/**
		 * Page data is computed here, at send time, so in_time and out_time reflect the page's
		 * state at this moment rather than when the builder was created.
		 */
		public void send(Page currPage) {
			Map<String, String> pages = BiPageHandler.syntheticPageDatas(pageId, currPage);
			BiEvent event = new BiEvent(pages, eventId, props);
			event.send(currPage);
		}
	}
}
