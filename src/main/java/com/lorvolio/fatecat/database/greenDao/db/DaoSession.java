/*
 * Holds one DAO per entity type for a single database connection. The constructor copies each
 * DaoConfig from the shared map, gives the copy an identity scope of the requested type, builds
 * the DAO on it and registers it by entity class. The generic entity operations of
 * AbstractDaoSession use that registration to pick the DAO, and the getters expose the same
 * instances. clear empties every scope so later reads rebuild objects from the database.
 */
package com.lorvolio.fatecat.database.greenDao.db;

import com.lorvolio.fatecat.data.entity.ChannelInfoLocal;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.SearchKey;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig channelInfoLocalDaoConfig;
    private final DaoConfig downloadFileDaoConfig;
    private final DaoConfig searchKeyDaoConfig;

    private final ChannelInfoLocalDao channelInfoLocalDao;
    private final DownloadFileDao downloadFileDao;
    private final SearchKeyDao searchKeyDao;

    /**
     * daoConfigMap must hold an entry for each of the three DAO classes; a missing one makes get
     * return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so objects cached here are not shared
        // with other sessions built from the same map.
        channelInfoLocalDaoConfig = daoConfigMap.get(ChannelInfoLocalDao.class).clone();
        channelInfoLocalDaoConfig.initIdentityScope(type);

        downloadFileDaoConfig = daoConfigMap.get(DownloadFileDao.class).clone();
        downloadFileDaoConfig.initIdentityScope(type);

        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        channelInfoLocalDao = new ChannelInfoLocalDao(channelInfoLocalDaoConfig, this);
        downloadFileDao = new DownloadFileDao(downloadFileDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);

        // Registration links the entity class to its DAO; the generic session methods find the DAO
        // through it.
        registerDao(ChannelInfoLocal.class, channelInfoLocalDao);
        registerDao(DownloadFile.class, downloadFileDao);
        registerDao(SearchKey.class, searchKeyDao);
    }
    
    /**
     * Only cached entity instances are dropped; stored rows are untouched.
     */
    public void clear() {
        channelInfoLocalDaoConfig.clearIdentityScope();
        downloadFileDaoConfig.clearIdentityScope();
        searchKeyDaoConfig.clearIdentityScope();
    }

    public ChannelInfoLocalDao getChannelInfoLocalDao() {
        return channelInfoLocalDao;
    }

    public DownloadFileDao getDownloadFileDao() {
        return downloadFileDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

}
