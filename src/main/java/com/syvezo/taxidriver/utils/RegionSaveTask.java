/*
 * Callable passed to the DAO's batch runner by RegionManager.importRegions to save the imported
 * regions. Each region goes through createOrUpdate, so running the import again updates existing
 * ids instead of failing on duplicates. It returns null because Void has no value.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.Region;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class RegionSaveTask implements Callable<Void> {

    private final List<Region> regions;
    private final RuntimeExceptionDao<Region, Integer> dao;
    final RegionManager owner;

    RegionSaveTask(RegionManager owner, List<Region> regions, RuntimeExceptionDao<Region, Integer> dao) {
        this.owner = owner;
        this.regions = regions;
        this.dao = dao;
    }

    @Override
    public Void call() {
        for (Region region : regions) {
            dao.createOrUpdate(region);
        }
        return null;
    }

}
