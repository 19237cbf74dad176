/*
 * Deletes stored order records by UUID, one deleteById per entry; TaxiOrderManager.deleteOrders
 * runs it through ORMLite's callBatchTasks so the deletes form one batch. An empty list deletes
 * nothing.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class DeleteOrdersTask implements Callable<Void> {
    final TaxiOrderManager manager;
    private final List<String> uuids;
    private final RuntimeExceptionDao<TaxiOrderRecord, String> orderDao;

    DeleteOrdersTask(TaxiOrderManager manager, List<String> uuids, RuntimeExceptionDao<TaxiOrderRecord, String> orderDao) {
        this.manager = manager;
        this.uuids = uuids;
        this.orderDao = orderDao;
    }

    @Override
    public Void call() throws Exception {
        for (String uuid : uuids) {
            orderDao.deleteById(uuid);
        }

        // A Callable<Void> has to return null.
        return null;
    }
}
