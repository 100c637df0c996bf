/*
 * createQuery and bind ignore kind, so every instance writes WorkProgress rows and bind casts each
 * entity to WorkProgress.
 */
package app.holder;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

/**
 * Room insertion adapter chosen by kind; kind 4 writes WorkProgress rows (work spec id, progress
 * bytes), replacing an existing row.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        WorkProgress progress = (WorkProgress) entity;
        // Placeholders are 1-based: 1 takes the work spec id and 2 takes the progress.
        statement.bindString(1, progress.getWorkSpecId());
        // Progress is stored as the serialized byte form of its Data.
        statement.bindBlob(2, Data.toByteArrayInternalV1(progress.getProgress()));
    }
}
