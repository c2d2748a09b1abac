/*
 * Opens the browse record screen for requests registered under type 4024 or path
 * "/user/browserecord".
 */
package com.common.router.command.store.browse;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.store.browse.BrowseCommandEntity;
import com.module.store.mine.record.browse.BrowseActivity;

public class BrowseCommand extends Command<BrowseCommandEntity> {
	static {
		register(BrowseCommand.class, BrowseCommandEntity.class, new int[]{4024});
		register(BrowseCommand.class, BrowseCommandEntity.class, new String[]{"/user/browserecord"});
	}
	
	@Override
	public void start() {
		Intent intent = new Intent(request.getActivity(), BrowseActivity.class);
		request.startActivity(intent);
	}
	
	@NonNull
	@Override
	protected String typeConvertPath() {
		// Returns the same path string the class registers in its static block.
		return "/user/browserecord";
	}
}
