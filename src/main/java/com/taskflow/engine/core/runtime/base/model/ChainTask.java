/*
 * Runs work that finishes asynchronously: start calls run, the subclass calls end when it is done,
 * and end runs every registered action in the order added. Sequence chains tasks by registering on
 * each one an action that starts the next, so the last task's end ends the whole sequence.
 */
package com.taskflow.engine.core.runtime.base.model;

import java.util.ArrayList;
import java.util.List;

import common.Action;

/** A piece of work that ends by itself; tasks chain into sequences that run one after another. */
public abstract class ChainTask {
    private final List<Action> endActions = new ArrayList<>();

    /** Starts the work; the task calls end() when it is done. */
    protected abstract void run();

    public void start() {
        run();
    }

    protected void end() {
        for (Action action : endActions) {
            action.call();
        }
    }

    /** Runs the action when this task ends. */
    public ChainTask doOnEnd(Action action) {
        endActions.add(action);
        return this;
    }

    /** A task running this one, then the next. */
    public ChainTask then(ChainTask next) {
        return sequence(new ChainTask[]{this, next});
    }

    /** A task running the tasks one after another; it ends with the last. */
    public static ChainTask sequence(ChainTask[] tasks) {
        return new Sequence(tasks);
    }

    private static final class Sequence extends ChainTask {
        private final ChainTask[] tasks;

        Sequence(ChainTask[] tasks) {
            this.tasks = tasks;
            // These actions are added to the tasks themselves, so a task reused in another
            // sequence also drives that sequence when it ends.
            for (int i = 0; i < tasks.length; i++) {
                final int next = i + 1;
                // Each lambda keeps its own next index; the one on the last task calls
                // runFrom(tasks.length), which ends the sequence.
                tasks[i].doOnEnd(() -> runFrom(next));
            }
        }

        @Override
        protected void run() {
            runFrom(0);
        }

        private void runFrom(int index) {
            // An empty array ends at once, because runFrom(0) goes straight to end().
            if (index < tasks.length) {
                tasks[index].start();
            } else {
                end();
            }
        }
    }
}
