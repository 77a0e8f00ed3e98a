/*
 * A Swing table model that loads result rows lazily in batches and shows them in a grid with a
 * one-column row-number header. Rows are kept in _data. Reading a row past the loaded count, while
 * no fetch task is alive, calls fetchNext. With a task wrapper, fetchNext submits a background
 * task built by the subclass's createFetchTask and attaches listeners that refresh the views when
 * the task ends. Without a wrapper it fetches in the calling thread and then fires a structure
 * change on the event thread. open must run first to store the wrapper that later fetches and
 * refresh reuse; closeModel empties the rows and cancels live tasks.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import oracle.dbtools.logging.IStatusMessageConsumer;
import oracle.dbtools.raptor.ConnectionArb;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskListener;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskProgressUpdater;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskRunMode;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskStatus;
import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskAdapter;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskEvent;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskManager;

public abstract class AbstractRaptorGridModel extends AbstractTableModel implements IRaptorGridModel {
        private static final long serialVersionUID = -7369633135172272916L;

        /**
         * A copy-on-write list, so publishStatusMessage iterates over a snapshot even if consumers
         * register or unregister while a message is being delivered.
         */
        protected final CopyOnWriteArrayList<IStatusMessageConsumer> _statusMessageListeners = new CopyOnWriteArrayList<IStatusMessageConsumer>();
		protected String _lastStatusMessage = ""; //$NON-NLS-1$
        
        /**
         * Smallest number of rows any fetch asks for. It is also the number of placeholder rows
         * getRowCount adds while more rows may remain: with 5 and 12 rows loaded, it reports 17.
         */
        protected int _FETCH_SIZE = 5;
        protected boolean _verticalDisplay = false;
        protected boolean _uniqueColNames = true; // when true shows alias names when false shows originals
        /**
         * Loaded rows in model order; a row's index here is the model row index used by getValueAt
         * and by the row header.
         */
        protected List<RaptorGridRowModel> _data = new ArrayList<RaptorGridRowModel>();
        
        /**
         * fetchTaskAdapter and openTaskAdapter are attached to the task wrapper's listener list.
         * openTaskAdapter is used while nothing is loaded, and fetchTaskAdapter takes over once
         * rows exist.
         */
        protected FetchTaskAdapter fetchTaskAdapter = new FetchTaskAdapter();
        protected OpenTaskAdapter openTaskAdapter = new OpenTaskAdapter();
        protected RaptorGridTaskWrapper _taskWrapper = null;
        protected RowHeaderTableModel _rowHeaderModel;
        /**
         * Every task submitted through a wrapper. isTaskRunning scans this list, and closeModel
         * cancels the live ones and clears it.
         */
        protected List<RaptorTask<?>> _tasks= new ArrayList<RaptorTask<?>>();
        /**
         * True means no further rows are expected, so getRowCount stops adding placeholder rows
         * and fetchAllRows returns at once. closeModel sets it and refresh clears it.
         */
        protected boolean _alRowsFetched = false;
        /**
         * Holds SQLDEV_HIGHLIGHT_COL0 through SQLDEV_HIGHLIGHT_COL9, the only original column
         * names that getRowHighlightColor accepts as highlight flags.
         */
        protected final List<String> _highlightCols = new ArrayList<String>();

        public AbstractRaptorGridModel() {
            for(int i = 0; i < 10; i++) {
                _highlightCols.add("SQLDEV_HIGHLIGHT_COL" + i); //$NON-NLS-1$
            }
        }

        /**
         * Reading a row past the loaded ones starts a fetch big enough to reach it, unless a task
         * is already alive. For example, with 20 rows loaded, reading row 25 asks for max(fetch
         * size, 5) rows. A threaded fetch returns before its rows arrive, so "..." is shown until
         * a listener repaints the table. A fetch failure is published as a status message and
         * gives null.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (rowIndex >= getLoadedRowCount() && !isTaskRunning()) {
                
                try {
                    fetchNext(rowIndex - getLoadedRowCount(), _taskWrapper);
                } catch (ExecutionException e) {
                    publishStatusMessage(e.getLocalizedMessage(), e);
                    return null;
                }
            }
            
            if (rowIndex < getLoadedRowCount()) {
                try {
                    return _data.get(rowIndex).getRow().get(columnIndex).getCellData();
                } catch (Exception e) {
                    return "..."; //$NON-NLS-1$
                }
            } else 
                return "..."; //$NON-NLS-1$
        }
        
        /**
         * Returns the cell formatted for the given pixel width. Returns null when the row isn't
         * loaded, the column is out of range, or formatting throws.
         */
        public String getDisplayValueAt(int modelRowIndex, int modelColumnIndex, int cellWidth) {
            if (modelRowIndex < getLoadedRowCount() && modelColumnIndex <= getColumnCount()) {
                try {
                   return _data.get(modelRowIndex).getRow().get(modelColumnIndex).getDisplayValue(cellWidth);
                } catch (Exception e) {
                    return null;
                }
            } else 
                return null;
        }
        
        @Override
        public String getColumnName(int column) {
            // In unique mode each column shows its alias; otherwise it shows its original name,
            // which may repeat across columns.
            if(hasColumnNamesUnique())
                return getGridColumns().get(column).getAlias();
            else
                return getGridColumns().get(column).getOriginal();    
        }
        
        @Override
        public boolean isSkipColumn(int colModelIndex) {
            return getGridColumns().get(colModelIndex).isSkiped();
        }
        @Override
        public boolean isHiddenColumn(int colModelIndex) {
            return getGridColumns().get(colModelIndex).isHidden();
        }
        
        /**
         * Builds a new list on each call, in getGridColumns order; getSkipCols below works the
         * same way for skipped columns.
         */
        public List<GridColumn> getHiddenCols() {
    		List<GridColumn> hidden = new ArrayList<GridColumn>();
    		for(GridColumn col : getGridColumns()){
    			if(col.isHidden()) {
    				hidden.add(col);
    			}
    		}
    		return hidden;
        }
        
        public List<GridColumn> getSkipCols() {
    		List<GridColumn> skips = new ArrayList<GridColumn>();
    		for(GridColumn col : getGridColumns()){
    			if(col.isSkiped()) {
    				skips.add(col);
    			}
    		}
    		return skips;
        }

        /**
         * A row may be shorter than the column count but never longer. rowNum is stored with the
         * row.
         */
        protected void addRow(List<? extends RaptorGridCell> row, int rowNum) {            
            if(row.size() > getColumnCount())
                throw new IllegalArgumentException();
            RaptorGridRowModel rowM = new RaptorGridRowModel(row, rowNum);
            _data.add(rowM);
        }
        
        protected void addRow(List<? extends RaptorGridCell> row) {
        	// The default row number is the index the row is about to take in _data, e.g. 0 for
        	// the first row added.
        	addRow(row, _data.size());
        }
                
        /**
         * An index that is out of range returns null instead of throwing.
         */
        RaptorGridRowModel getRowModel(int modelRowIndex) {
            if(modelRowIndex < 0 || modelRowIndex >= _data.size())
                return null;
            else return _data.get(modelRowIndex);
        }


        /**
         * Stores the wrapper before the first fetch, so lazy fetches, fetchAllRows(true) and
         * refresh reuse it. The first fetch asks for one batch of fetch-size rows. A null wrapper
         * makes this fetch and all later ones run in the caller's thread.
         */
        public void open(RaptorGridTaskWrapper taskWrapper) throws ExecutionException {
            _taskWrapper = taskWrapper;
			fetchNext(getFetchSize(), _taskWrapper);
        }
        
        /**
         * Integer.MAX_VALUE asks the subclass for every remaining row. The threaded path uses the
         * stored wrapper; the other path passes null to force a synchronous fetch.
         */
        public void fetchAllRows(boolean threaded) throws ExecutionException {
            if(allRowsFetched())
                return;
            if(threaded == true) {
               fetchNext(Integer.MAX_VALUE, _taskWrapper);
            } else {
            	// when taskWrapper is null, the fetch is done silently in the calling thread
               fetchNext(Integer.MAX_VALUE, (RaptorGridTaskWrapper) null);
            }
        }
        
		protected void fetchNext(int fetchCount, RaptorGridTaskWrapper taskWrapper) throws ExecutionException {
            // A request is never smaller than the fetch size: asking for 3 rows with a size of 5
            // fetches 5.
            int fetch = Math.max(getFetchSize(), fetchCount);
            
            // Recreates the row list if it has been set to null, so the subclass fetch always has
            // a list to add to.
            if (_data == null) {
            	_data = new ArrayList<RaptorGridRowModel>();
            }
            
			if (taskWrapper != null) {
				List<IRaptorTaskListener> taskListeners = taskWrapper.getRaptorTaskListeners();
				if (taskListeners != null) {
					// The listener depends on whether rows already exist. The first fetch gets
					// openTaskAdapter, which rebuilds the table structure. Later fetches swap it
					// for fetchTaskAdapter, which fires an insert event for the new rows. The
					// contains checks keep an adapter from being added twice, which would send its
					// notifications twice.
					if (getLoadedRowCount() > 0) {
						taskWrapper.getRaptorTaskListeners().remove(openTaskAdapter);						
						if (!taskListeners.contains(fetchTaskAdapter)) {
							taskWrapper.getRaptorTaskListeners().add(fetchTaskAdapter);
						}
					} else {
						taskWrapper.getRaptorTaskListeners().remove(fetchTaskAdapter);
						if (!taskListeners.contains(openTaskAdapter)) {
							taskWrapper.getRaptorTaskListeners().add(openTaskAdapter);
						}
					}
				}
				// set task properties from task wrapper
				RaptorTask<List<RaptorGridRowModel>> task = createFetchTask(taskWrapper.getTaskName(),
						taskWrapper.isDeterminate(), taskWrapper.getTaskRunMode(), fetch);
				// submitTask attaches the wrapper's current listeners, including the adapter
				// chosen above, and records the task in _tasks so isTaskRunning sees it.
				submitTask(taskWrapper, task);
				task.setMessage(MessageFormat.format(
						Messages.getString("AbstractRaptorGridModel.0"), fetch));
			} else { // no taskWrapper - execute silently
				// Silent path: the subclass fills _data in this thread with no progress updater.
				// Swing events must fire on the event thread, so the view refresh runs directly
				// when already on that thread and is queued otherwise.
				fetchNext(fetch, (IRaptorTaskProgressUpdater) null);

                Runnable runnable = new Runnable() {
                    public void run() {
                        AbstractRaptorGridModel.this.fireTableStructureChanged();
                        AbstractRaptorGridModel.this.getRowHeaderModel().fireTableStructureChanged();
                    }
                };
                if(SwingUtilities.isEventDispatchThread())
                	runnable.run();
                else
                	SwingUtilities.invokeLater(runnable);
	         }
		}
        
        public boolean allRowsFetched() {
            return _alRowsFetched;
        }

        /**
         * The subclass builds the task that loads fetchCount rows; this class only names, submits
         * and labels it.
         */
        protected abstract RaptorTask<List<RaptorGridRowModel>> createFetchTask(String taskName, boolean determinate, IRaptorTaskRunMode runMode, int fetchCount);

        /**
         * Loads rows in the calling thread; progressUpdater is null on the silent path.
         */
        protected abstract void fetchNext(int fetchCount, IRaptorTaskProgressUpdater progressUpdater) throws ExecutionException;
        
        
        /**
         * Rows are cleared and the all-fetched flag is set before the events fire, so views see
         * zero rows and no placeholders. Live tasks are then asked to cancel, and the task list is
         * cleared without waiting for them to stop.
         */
        public void closeModel() {
            _data.clear();
            _alRowsFetched = true;
            fireTableDataChanged();
            getRowHeaderModel().fireTableDataChanged();
            for (RaptorTask<?> task:_tasks) {
       		 	if (IRaptorTaskStatus.isAlive(task.getStatus())) {
       		 		task.requestCancel();
       		 	}
            }
            _tasks.clear();
            _lastStatusMessage = "";  //$NON-NLS-1$
            System.gc();
       }
       /**
        * A task counts as running while IRaptorTaskStatus.isAlive accepts its status. getValueAt
        * and refresh both start no new work during that time.
        */
       protected boolean isTaskRunning() {
    	   for (RaptorTask<?> task:_tasks) {
    		 if (IRaptorTaskStatus.isAlive(task.getStatus())) {
    			 return true;
    		 }
    	   }
    	   return false;
       }
       
       public int getLoadedRowCount() {
            return _data.size();
        }

        /**
         * The count is optimistic. While rows may remain, it adds one batch of placeholder rows so
         * the table can scroll into them, which makes getValueAt start the next fetch.
         */
        public int getRowCount() {
            int count = getLoadedRowCount();
            if(!allRowsFetched())
                count += getFetchSize();
            return count;
        }
        
		/**
		 * The loaded count is used only when every row is fetched and the loaded rows match the
		 * requested filter state; otherwise findTotalRows looks the total up. When a filter is
		 * applied and withFilter is false, the loaded rows are filtered, so the unfiltered total
		 * is always looked up.
		 */
		public int getTotalRows(boolean withFilter) {
			boolean isFiltered = isFilterApplied();
			int totalRows = 0;

			if (isFiltered == false) {
				// Not filtered
				if (allRowsFetched() == false) {
					// Not all rows fetched, so the total has to be looked up
					totalRows = findTotalRows(false);
				} else {
					totalRows = getLoadedRowCount();
				}
			} else {
				if (withFilter == true) {
					if (allRowsFetched() == false) {
						// Not all rows fetched, look up the filtered total
						totalRows = findTotalRows(true);
					} else {
						totalRows = getLoadedRowCount();
					}
				} else {
					// Need to find unfiltered total rows
					totalRows = findTotalRows(false);
				}
			}
			return totalRows;
		}
        
        /* Total row count will be returned, with or without the filter applied 
         * 
         * */
        protected abstract int findTotalRows(boolean withFilter);
        
        public boolean hasColumnNamesUnique() {
               return _uniqueColNames;
        }
        public boolean isVerticalDisplay() {
            return _verticalDisplay;
        }

        public void makeColumnNamesUnique(boolean unique) {
            _uniqueColNames = unique;
        }
        /**
         * Returns without doing anything while a task is alive. closeModel sets the all-fetched
         * flag, so the flag is cleared here before reopening with the same wrapper.
         */
        public void refresh() throws ExecutionException {
        	if (isTaskRunning()) return; //can't refresh while task is running
        	closeModel(); 
        	_alRowsFetched = false;
            open(_taskWrapper);
        }
        
        
        public int getFetchSize() {
            return _FETCH_SIZE;
        }

        /**
         * Final, so subclasses cannot change how the batch size is stored. The new size affects
         * only fetches started afterwards and the placeholder count.
         */
        public final void setFetchSize(int fetchSize) {
            _FETCH_SIZE = fetchSize;
        }
        
        public void setVerticalDisplay(boolean vertical) {
            _verticalDisplay = vertical;
        }
                
        public String getLastStatusMessage() {
            return _lastStatusMessage;
        }
        
        /**
         * Consumers are notified first, and then the message is kept for getLastStatusMessage.
         */
        public void publishStatusMessage(String message, Exception e) {
            for(IStatusMessageConsumer consumer:_statusMessageListeners)
                consumer.setStatusMessage(message, e);
            _lastStatusMessage = message;
        }

        public void registerConsumer(IStatusMessageConsumer consumer) {
            _statusMessageListeners.add(consumer);
        }
        
        public void unRegisterConsumer(IStatusMessageConsumer consumer) {
            _statusMessageListeners.remove(consumer);            
        }
        
        /**
         * The column class is inferred from the first row's value, and reading it may start a
         * fetch when nothing is loaded. A null value gives Object.class, and the "..." placeholder
         * gives String.class.
         */
        public Class<?> getColumnClass(int column) {
            Object obj = getValueAt(0, column);
            return obj!= null ? obj.getClass() : Object.class;
        }

        
        /**
         * With a wrapper, its listeners are attached to the task, the task goes to
         * RaptorTaskManager with the wrapper's UI listeners and viewers, and the task is tracked
         * in _tasks. Without a wrapper, the task runs in this thread and any exception becomes a
         * status message.
         */
        protected void submitTask(RaptorGridTaskWrapper taskWrapper, RaptorTask<?> task) {
            if (taskWrapper != null) {
                List<IRaptorTaskListener> listeners = taskWrapper.getRaptorTaskListeners();
                for(IRaptorTaskListener listener : listeners)
                    task.getDescriptor().addListener(listener);
                RaptorTaskManager.getInstance().addTask(task, 
                		taskWrapper.getRaptorTaskUIListeners(),
                		taskWrapper.getTaskViewers());
                _tasks.add(task);
            } else {
                try {
					task.call();
				} catch (Exception e) {
					 publishStatusMessage(e.getMessage(),e);
				}
            }
        }
        
        /**
         * Listener for fetches made after rows exist. Every callback passes its work to the event
         * thread through invokeLater before touching the table.
         */
        private class FetchTaskAdapter extends RaptorTaskAdapter {
            
            public void taskFinished(RaptorTaskEvent event) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        notifyGridTableRowsInserted();
                    }
                };
                SwingUtilities.invokeLater(runnable);
            }
           
            /**
             * If a failed task left nothing loaded, the model is closed. If there is no column
             * metadata either, the persisted last sort for this model's unique name is removed.
             * Otherwise the views just redraw the rows they already have.
             */
            @Override
            public void taskFailed(RaptorTaskEvent event) {
            	Runnable runnable = new Runnable() {
                    public void run() {
                    	if(getLoadedRowCount() == 0){
                    		closeModel();
                    		if(getGridColumns() == null)
                    			RaptorGridPersistedSettings.removeLastSort(getModelUniqueName());
                    	} else {
	                        notifyGridTable();
                    	}
                    }
                };
                SwingUtilities.invokeLater(runnable);
            }

            @Override
            public void taskCancelled(RaptorTaskEvent event) {
                Runnable runnable = new Runnable() {
                    public void run() {
                    	if(getLoadedRowCount() == 0){
                    		closeModel();
                    		if(getGridColumns() == null)
                    			RaptorGridPersistedSettings.removeLastSort(getModelUniqueName());
                    	} else {
                    		notifyGridTable();
                    	}
                    }
                };
                SwingUtilities.invokeLater(runnable);
            }
            
            
            protected void notifyGridTable() {
                AbstractRaptorGridModel.this.fireTableDataChanged();
                AbstractRaptorGridModel.this.getRowHeaderModel().fireTableDataChanged();
            }

            /**
             * Fires an insert event for the latest batch instead of a full data change. For
             * example, with 15 rows loaded, a fetch size of 5 and more rows pending, start =
             * 15-1-5 = 9 and end = 14. Once all rows are fetched, the range starts at 0. The row
             * header gets a structure change because its row count follows the loaded count.
             */
            protected void notifyGridTableRowsInserted() {
            	int loadedRows=getLoadedRowCount();
                int start = allRowsFetched() ? 0 : loadedRows-1-getFetchSize();
                int end = loadedRows-1;
                AbstractRaptorGridModel.this.fireTableChanged(new TableModelEvent(AbstractRaptorGridModel.this, start, end, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
                getRowHeaderModel().fireTableStructureChanged();
             }
        }
        
        /**
         * Used for the first fetch, so a finished task rebuilds the table's columns as well as its
         * rows. Its notifyGridTable override also applies to the inherited failure and cancel
         * callbacks when rows are loaded.
         */
        private class OpenTaskAdapter extends FetchTaskAdapter {
            public void taskFinished(RaptorTaskEvent event) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        notifyGridTable();
                    }
                };
                SwingUtilities.invokeLater(runnable);
            }
            
            protected void notifyGridTable()  {
                AbstractRaptorGridModel.this.fireTableStructureChanged();
                AbstractRaptorGridModel.this.getRowHeaderModel().fireTableStructureChanged();
            }
        }
        
        /**
         * A one-column row-number header that reads the enclosing model's loaded count, so it
         * never shows placeholder rows. Its values are 1-based: row 0 shows 1.
         */
        protected class RowHeaderTableModel extends DefaultTableModel
        {
        	public String getColumnName(int column)
            {
                return ConnectionArb.getString("RS_MODEL_ROW_COLUMN"); //$NON-NLS-1$
            }

            public boolean isCellEditable(int row, int column)
            {
                return false;
            }

            public int getColumnCount()
            {
                return 1;
            }

            public Object getValueAt(int row, int column)
            {
                return new Integer(row + 1);
            }

            public int getRowCount()
            {
            	return AbstractRaptorGridModel.this.getLoadedRowCount();
            }

        }
        
        /**
         * Created on first request and reused, so listeners added to it stay attached.
         */
        public RowHeaderTableModel getRowHeaderModel() {
            if(_rowHeaderModel == null) {
                _rowHeaderModel = new RowHeaderTableModel();
            }
            return _rowHeaderModel;
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }
        
        /**
         * A column is sortable only when the subclass reports the model sortable, the grid is
         * horizontal, and the column is not skipped.
         */
        public boolean isColumnSortable(int colModelIndex) {
            // sorting is disabled in vertical view
            if(isSortable() && !isVerticalDisplay() && !isSkipColumn(colModelIndex)) {
            	return true;
            } else {
            return false;
            }
        }
        
        public boolean supportsOrderingNulls() {
            return true;
        }

		/**
		 * Only the first column with a highlight parameter is checked, and only if its original
		 * name is one of the reserved highlight names. The row is highlighted when that cell's
		 * text is "true" in any case, e.g. "TRUE" in SQLDEV_HIGHLIGHT_COL3 returns that column's
		 * colour. Rows not yet loaded, null values and other column names give null.
		 */
		public Color getRowHighlightColor(int modelRowIndex) {
            if (modelRowIndex >= getLoadedRowCount()) {
                return null;
            }
            RaptorGridRowModel rowModel = _data.get(modelRowIndex);   
            GridColumnHighlightParameter gchp = null;
            String colName = null;
            Object obj = null;
            if (rowModel != null) {
            	int i = 0;
            	List<? extends GridColumn> cols = getGridColumns();
            	GridColumn gc = null;
             	for (i = 0; i < cols.size(); i++) {
            		gc = cols.get(i);
            		gchp = gc.getHighlightParameter();
            		if ( gchp != null) {
            			colName = gc.getOriginal();
            			obj = rowModel.getRow().get(i).getCellData();
            			break;
            		}  
            	}
            	if (colName != null && obj != null) {
            		if (gchp != null && _highlightCols.contains(colName)) {
            			if (Boolean.valueOf(obj.toString())) {
            				return gchp.getHighlightColor();	
            			}	
            		}

            	}  
            } else 
            	return null;
            
            return null;
		}
           
        /**
         * Changes go to the stored wrapper's listener list, so they reach tasks submitted
         * afterwards. They have no effect before open has stored a wrapper.
         */
        public void addFetchTaskListener(IRaptorTaskListener taskListener) {
        	if (_taskWrapper != null) 
        		_taskWrapper.getRaptorTaskListeners().add(taskListener);
        }

        public void removeFetchTaskListener(IRaptorTaskListener taskListener) {
        	if (_taskWrapper != null) 
        		_taskWrapper.getRaptorTaskListeners().remove(taskListener);
        }
        
        /**
         * Returns true as soon as any column's alias differs from its original name. A null column
         * list gives false.
         */
        public boolean hasDuplicateColumnNames(){
        	List<? extends GridColumn> cols = getGridColumns(); 
        	if(cols != null){
        		for(int i = 0; i < cols.size(); i++){
        			GridColumn gc = cols.get(i);
        			if(!gc.getAlias().equals(gc.getOriginal())) {
        				return true;
        			}        			
        		}
        	}
        	return false;
        }

		/**
		 * An index at or past the loaded count reports false instead of throwing; the deleted and
		 * updated checks below work the same way.
		 */
		public boolean isNewRow(int rowModelIndex) {
			if(rowModelIndex < _data.size())
				return _data.get(rowModelIndex).isNew();
			return false;
		}
		
		public boolean isDeletedRow(int rowModelIndex) {
			if(rowModelIndex < _data.size())
				return _data.get(rowModelIndex).isDeleted();
			return false;
		}
		
		public boolean isUpdatedRow(int rowModelIndex) {
			if(rowModelIndex < _data.size())
				return _data.get(rowModelIndex).isUpdated();
			return false;
		}
		
		public abstract boolean isFilterApplied();
		
		/**
		 * The base model keeps no filter or sort: these getters return null and the setter ignores
		 * its argument.
		 */
		public String getFilterClause() {
			return null;
		}

		public void setFilterClause(String filterCluase) {
		}

		public String getSortString() {
			return null;
		}
}
