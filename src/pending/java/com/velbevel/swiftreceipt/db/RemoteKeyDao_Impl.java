/*
 * Implements RemoteKeyDao on Room. A RoomDatabase supplies connections; an insertion adapter
 * writes RemoteKeyEntity rows as name and key; a shared statement deletes rows by name. Each
 * operation is a suspend function exposed as a method taking a Continuation, and each runs through
 * CoroutinesRoom.execute: the two writes inside a transaction, the read as a cancellable query.
 * Pooled statements are acquired per call and released in finally blocks.
 */
package com.velbevel.swiftreceipt.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velbevel.swiftreceipt.model.RemoteKeyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteKeyDao_Impl implements RemoteKeyDao {
  private final RoomDatabase __db;

  // Binds name as text in slot 1 and key as an integer in slot 2, writing SQL NULL for either when
  // it is null. The slot order must match the column list in the INSERT.
  private final EntityInsertionAdapter<RemoteKeyEntity> __insertionAdapterOfRemoteKeyEntity;

  // One compiled DELETE is reused across calls. Each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRemoteKeyByName;

  public RemoteKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeyEntity = new EntityInsertionAdapter<RemoteKeyEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique or primary-key column and then
        // writes the new one, so adding an existing entry overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `RemoteKeyEntity` (`name`,`key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteKeyEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          // The Integer key is widened to long for binding. Reads use getInt, so stored values are
          // expected to fit in an int.
          stmt.bindLong(2, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteRemoteKeyByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemoteKeyEntity WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public Object add(final RemoteKeyEntity remoteKeyEntity,
      final Continuation<? super Unit> continuation) {
    // true runs the work as a transaction. The returned Object is either the Unit result or the
    // coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKeyEntity.insert(remoteKeyEntity);
          // The success mark is reached only if insert does not throw. endTransaction then
          // commits, or rolls back when an exception skipped the mark.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRemoteKeyByName(final String name,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoteKeyByName.acquire();
        int _argIndex = 1;
        // A null name is bound as SQL NULL. Since `name = NULL` never matches in SQL, nothing is
        // deleted in that case.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; callers learn only that the call finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in the same finally returns the shared statement to the pool even when the
          // delete throws.
          __preparedStmtOfDeleteRemoteKeyByName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRemoteKeyById(final String name,
      final Continuation<? super List<RemoteKeyEntity>> continuation) {
    final String _sql = "SELECT * FROM RemoteKeyEntity WHERE name = ?";
    // The pooled query is acquired and bound on the calling thread, before the coroutine work
    // starts, with room for 1 argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete, a null name matches no row, so the result is an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction for this read. The cancellation signal lets coroutine
    // cancellation abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RemoteKeyEntity>>() {
      @Override
      public List<RemoteKeyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          // Sizing the list to the row count avoids regrowth. No matches yield an empty list,
          // never null.
          final List<RemoteKeyEntity> _result = new ArrayList<RemoteKeyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteKeyEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpKey;
            // getInt cannot express NULL, so checking first keeps a missing key as null instead of
            // a number such as 0.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getInt(_cursorIndexOfKey);
            }
            _item = new RemoteKeyEntity(_tmpName,_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both run whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are reported, since both columns map directly to String and Integer.
    return Collections.emptyList();
  }
}
