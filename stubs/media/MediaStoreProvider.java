// Stand-in for the device's media store (authority "media"), which Robolectric lacks: rows kept in
// memory, put in through insert as the media scanner would. It answers My Work's two queries: the
// list ("<column> like ?", "_id DESC" or insertion order) and one row by the id ending the URI.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("_id", rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String id = uri.getLastPathSegment();
        Pattern like = like(selection == null ? "%" : selectionArgs[0]);
        // Takes the first word of the selection as the column and ignores the rest, unlike the
        // real store, which runs the whole SQL clause.
        String column = selection == null ? "_id" : selection.trim().split(" ")[0];
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < rows.size(); i++) {
            ContentValues row = rows.get("_id DESC".equals(sortOrder) ? rows.size() - 1 - i : i);
            if (TextUtils.isDigitsOnly(id) ? row.getAsString("_id").equals(id)
                    : like.matcher(String.valueOf(row.get(column))).matches()) {
                MatrixCursor.RowBuilder values = cursor.newRow();
                for (String name : projection) {
                    values.add(row.get(name));
                }
            }
        }
        return cursor;
    }

    /** SQL LIKE: % is any run of characters, _ is one character, case is ignored. */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and returns 0, unlike the real store, which removes matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
