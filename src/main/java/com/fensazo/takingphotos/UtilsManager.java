/*
 * Lazily created process-wide holder for the Application, filled in by init.
 */
package com.fensazo.takingphotos;

import android.app.Application;

public class UtilsManager {
    public Application application;
    private static UtilsManager manager;

    private UtilsManager(){}

    /**
     * Creates the instance on first call and returns that same instance on every call after it.
     */
    public static UtilsManager getInstance(){
        if(manager==null){
            manager = new UtilsManager();
        }
        return manager;
    }

    /**
     * 初始化
     */
    public void init(Application application){
        this.application = application;
    }

}
