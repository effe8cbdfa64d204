/*
 * Small working replacement for the Bmob cloud store's BmobObject (the Bmob service can't be had
 * here). save really keeps the object on this machine: the objects of each class are a JSON array
 * of their fields in a file of the app's files folder, which BmobQuery reads back.
 */
package cn.bmob.v3;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class BmobObject {

	/**
	 * Writes the fields to a local file right away and only prints failures, whereas Bmob's SDK
	 * sends the object to its cloud.
	 */
	public void save(Context context) {
		try {
			JSONArray rows = load(context, getClass());
			JSONObject row = new JSONObject();
			for (Field field : fields(getClass())) {
				row.put(field.getName(), field.get(this));
			}
			rows.put(row);
			FileOutputStream out = new FileOutputStream(file(context, getClass()));
			out.write(rows.toString().getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static JSONArray load(Context context, Class<?> type) throws Exception {
		File file = file(context, type);
		if (!file.exists()) {
			return new JSONArray();
		}
		return new JSONArray(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	static <T> T read(JSONObject row, Class<T> type) throws Exception {
		T object = type.getDeclaredConstructor().newInstance();
		for (Field field : fields(type)) {
			if (row.has(field.getName())) {
				field.set(object, row.get(field.getName()));
			}
		}
		return object;
	}

	private static File file(Context context, Class<?> type) {
		return new File(context.getFilesDir(), "bmob-" + type.getName() + ".json");
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != BmobObject.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}
}
