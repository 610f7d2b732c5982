// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Runs an ITransaction inside one SQLite transaction on its database.
 *
 * <p>This stand-in runs it SYNCHRONOUSLY, on the thread that calls execute(), where the real
 * library queues it to a background thread: every caller here fires and forgets (it passes null
 * callbacks or none), so running at once keeps them correct, and tests see the rows as soon as
 * execute() returns. The callbacks run on that same thread after the commit. When the work throws,
 * the transaction is rolled back; the error callback gets the exception, and without one it is
 * thrown on from execute().
 */
public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private final Error error;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
        error = builder.error;
    }

    public ITransaction transaction() {
        return transaction;
    }

    /** Runs the transaction now, on this thread (see the class comment). */
    public void execute() {
        try {
            DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
            wrapper.beginTransaction();
            try {
                transaction.execute(wrapper);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
            }
        } catch (RuntimeException e) {
            if (error != null) {
                error.onError(this, e);
                return;
            }
            throw e;
        }
        if (success != null) {
            success.onSuccess(this);
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        /** build().execute(). */
        public void execute() {
            build().execute();
        }
    }
}
