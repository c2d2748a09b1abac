/*
 * Opens the collection screen for requests registered under type 4026 or path "/user/collect".
 */
package com.common.router.command.store.collect;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.store.collect.CollctCommandEntity;
import com.module.store.mine.record.collect.CollectActivity;

public class CollectCommand extends Command<CollctCommandEntity> {
	static {
		register(CollectCommand.class, CollctCommandEntity.class, new int[]{4026});
		register(CollectCommand.class, CollctCommandEntity.class, new String[]{"/user/collect"});
	}
	
	@Override
	public void start() {
		Intent intent = new Intent(request.getActivity(), CollectActivity.class);
		request.startActivity(intent);
	}
	
	@NonNull
	@Override
	protected String typeConvertPath() {
		// Returns the same path string the class registers in its static block.
		return "/user/collect";
	}
}
