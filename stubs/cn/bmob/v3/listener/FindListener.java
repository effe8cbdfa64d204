/*
 * Small working replacement for the Bmob cloud store's FindListener (the Bmob service can't be
 * had here): BmobQuery.findObjects answers through it, and reads the object type from its type
 * argument.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

	public abstract void onSuccess(List<T> object);

	public abstract void onError(int code, String msg);
}
