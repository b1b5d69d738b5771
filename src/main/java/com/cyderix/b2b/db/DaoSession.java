/*
 * Gives callers an AlbumDao and a PhotoDao that share one Database and identity scope type. Each
 * DAO gets its own copy of the master's config, so the caches of loaded entities belong to this
 * session, and clear() empties both.
 */
package com.cyderix.b2b.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The session of the app's database (as greenDAO generates it). */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig albumDaoConfig;
    private final DaoConfig photoDaoConfig;

    private final AlbumDao albumDao;
    private final PhotoDao photoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so that the identity scope created next belongs to this session, not to the map
        // shared by every session of the master.
        albumDaoConfig = daoConfigMap.get(AlbumDao.class).clone();
        albumDaoConfig.initIdentityScope(type);

        photoDaoConfig = daoConfigMap.get(PhotoDao.class).clone();
        photoDaoConfig.initIdentityScope(type);

        albumDao = new AlbumDao(albumDaoConfig, this);
        photoDao = new PhotoDao(photoDaoConfig, this);

        // Maps each entity class to its DAO, so session-level calls given an entity reach the
        // right table.
        registerDao(AlbumRecord.class, albumDao);
        registerDao(AlbumPhoto.class, photoDao);
    }

    public void clear() {
        albumDaoConfig.clearIdentityScope();
        photoDaoConfig.clearIdentityScope();
    }

    public AlbumDao getAlbumDao() {
        return albumDao;
    }

    public PhotoDao getPhotoDao() {
        return photoDao;
    }
}
