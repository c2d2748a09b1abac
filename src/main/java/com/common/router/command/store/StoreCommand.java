/*
 * Empty public class in the store command package, with no fields or methods.
 */
package com.common.router.command.store;

public class StoreCommand{
	
}
