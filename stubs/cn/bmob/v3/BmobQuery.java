/*
 * Small working replacement for the Bmob cloud store's BmobQuery (the Bmob service can't be had
 * here). findObjects reads the objects that BmobObject.save kept on this machine, of the type
 * that the listener names, and answers those whose fields hold one of the values given to
 * addWhereContainedIn.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {

	private final Map<String, Collection<?>> containedIn = new LinkedHashMap<String, Collection<?>>();

	public BmobQuery<T> addWhereContainedIn(String key, Collection<?> values) {
		containedIn.put(key, values);
		return this;
	}

	@SuppressWarnings("unchecked")
	public void findObjects(Context context, FindListener<T> listener) {
		List<T> found = new ArrayList<T>();
		try {
			Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass()
					.getGenericSuperclass()).getActualTypeArguments()[0];
			JSONArray rows = BmobObject.load(context, type);
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				if (matches(row)) {
					found.add(BmobObject.read(row, type));
				}
			}
		} catch (Exception e) {
			listener.onError(-1, e.toString());
			return;
		}
		listener.onSuccess(found);
	}

	private boolean matches(JSONObject row) {
		for (Map.Entry<String, Collection<?>> condition : containedIn.entrySet()) {
			if (!condition.getValue().contains(row.opt(condition.getKey()))) {
				return false;
			}
		}
		return true;
	}
}
