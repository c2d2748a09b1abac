/*
 * Keeps a static registry of pages tracked for analytics: each Page maps to its BiPageInfo, and
 * each page id maps to a stack of live pages with that id, newest last. addPage must run before
 * pageShow, pageHide or getPageInfo do anything for a page, and removePage undoes both maps.
 * getByPageId lets BiPageHandler resolve an id to the most recently added page carrying it.
 */
package com.base.bi;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.framework.page.Page;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class BiHelper {

	/**
	 * Re-adding the same page replaces its info but pushes it onto its id's stack a second time.
	 */
	public static void addPage(@NonNull Page page, @NonNull BiPageInfo biPageInfo) {
		PAGE_INFOS.put(page, biPageInfo);
		String pageId = biPageInfo.pageId();
		if (PAGE_IDS.containsKey(pageId)) {
			LinkedList<Page> pages = PAGE_IDS.get(pageId);
			pages.addLast(page);
		} else {
			LinkedList<Page> pages = new LinkedList<>();
			pages.addLast(page);
			PAGE_IDS.put(pageId, pages);
		}
	}

	/**
	 * The info's pageId locates the stack; an emptied stack is dropped so getByPageId returns null
	 * instead of calling getLast on an empty list, which would throw.
	 */
	public static void removePage(@NonNull Page page) {
		BiPageInfo biPageInfo = PAGE_INFOS.remove(page);
		if (biPageInfo != null) {
			String pageId = biPageInfo.pageId();
			if (PAGE_IDS.containsKey(pageId)) {
				LinkedList<Page> pages = PAGE_IDS.get(pageId);
				pages.remove(page);
				if (pages.isEmpty()) {
					PAGE_IDS.remove(pageId);
				}
			}
		}
	}

	@Nullable
    static Page getByPageId(String pageId) {
		if (!PAGE_IDS.containsKey(pageId)) {
			return null;
		} else {
			// 最大栈位置
			LinkedList<Page> pages = PAGE_IDS.get(pageId);
			return pages.getLast();
		}
	}

	/**
	 * Only the first show sets inTime; later shows keep it, so in_time marks the first appearance.
	 */
	public static void pageShow(@NonNull Page page) {
		if (PAGE_INFOS.containsKey(page)) {
			BiPageInfo biPage = PAGE_INFOS.get(page);
			if (biPage.getInTime() == 0) {
				biPage.setInTime(System.currentTimeMillis());
			}
		}
	}

	/**
	 * Unlike inTime, outTime is overwritten on every hide, so it holds the latest hide.
	 */
	public static void pageHide(@NonNull Page page) {
		if (PAGE_INFOS.containsKey(page)) {
			BiPageInfo biPage = PAGE_INFOS.get(page);
			biPage.setOutTime(System.currentTimeMillis());
		}
	}

	public static BiPageInfo getPageInfo(@NonNull Page page) {
		return PAGE_INFOS.get(page);
	}

	private static final Map<Page, BiPageInfo> PAGE_INFOS = new HashMap<>(16); // 动态info信息
	private static final Map<String, LinkedList<Page>> PAGE_IDS = new HashMap<>(16); // pageId -> 页面栈
}
