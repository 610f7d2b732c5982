// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which the Maven registry does not serve.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Hands each of a list of models, in order, to a ProcessModel, inside one transaction. */
public final class ProcessModelTransaction<T> implements ITransaction {

    /** What is done with each model (save, update, delete...) through the given wrapper. */
    public interface ProcessModel<T> {
        void processModel(T model, DatabaseWrapper wrapper);
    }

    /** Told after each model is processed. */
    public interface OnModelProcessListener<T> {
        void onModelProcessed(long current, long total, T modifiedModel);
    }

    private final ProcessModel<T> processModel;
    private final List<T> models;
    private final OnModelProcessListener<T> processListener;

    private ProcessModelTransaction(Builder<T> builder) {
        processModel = builder.processModel;
        models = new ArrayList<>(builder.models);
        processListener = builder.processListener;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        int total = models.size();
        for (int i = 0; i < total; i++) {
            T model = models.get(i);
            processModel.processModel(model, databaseWrapper);
            if (processListener != null) {
                processListener.onModelProcessed(i, total, model);
            }
        }
    }

    public static final class Builder<T> {
        private final ProcessModel<T> processModel;
        private final List<T> models = new ArrayList<>();
        private OnModelProcessListener<T> processListener;

        public Builder(ProcessModel<T> processModel) {
            this.processModel = processModel;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public Builder<T> processListener(OnModelProcessListener<T> processListener) {
            this.processListener = processListener;
            return this;
        }

        public ProcessModelTransaction<T> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
