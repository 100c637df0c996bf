/*
 * Kind 2 needs the id bound as argument 1 before it runs. Every kind other than 2, not only 3,
 * yields the delete-all query.
 */
package app.holder;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared Room statement chosen by kind: 2 deletes one work spec's progress (bind its id as
 * argument 1), 3 deletes all progress rows.
 */
public final class SqlStatement extends SharedSQLiteStatement {
    public final int kind;

    public SqlStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 2:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
