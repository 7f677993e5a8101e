package com.valdelio.trial.android;

// the history tab: the same list over the history store
public class HistoryOverview extends TodosOverview {

	@Override
	TodoDbAdapter adapter() {
		return new HistoryDbAdapter(this);
	}

	@Override
	int[] rowViews() {
		return new int[] { R.id.lab_history_time, R.id.lab_history_address };
	}

	@Override
	int rowLayout() {
		return R.layout.todo_rowhistory;
	}
}
