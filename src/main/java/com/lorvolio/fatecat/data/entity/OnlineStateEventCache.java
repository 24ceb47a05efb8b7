/*
 * Keeps two app-wide static collections: a map from account id to an integer online state, and a
 * set of account ids. The set and the map are updated separately, so adding an account to the set
 * stores no state for it, and removing a state leaves the account in the set.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineStateEventCache {
    //存放在线状态监听
    private static Map<String, Integer> onlineStateCache = new HashMap<>();
    //存放列表的账号
    private static Set<String> subscribeAccounts = new HashSet<>();

    /**
     * Adding into a set ignores duplicates, so an id that is already present stays a single entry.
     */
    public static void addAccountsList(List<String> subscribeAccounts) {
        OnlineStateEventCache.subscribeAccounts.addAll(subscribeAccounts);
    }

    public static void removeAccountsList(List<String> unSubscribeAccounts) {
        OnlineStateEventCache.subscribeAccounts.removeAll(unSubscribeAccounts);
    }

    public static void addAccounts(String  account){
        subscribeAccounts.add(account);
    }

    public static void removeAccounts(String account){
        subscribeAccounts.remove(account);
    }
    public static void clearAccounts(){
        subscribeAccounts.clear();
    }

    public static boolean isHaveThisAccount(String uid){
        return subscribeAccounts.contains(uid);
    }

    public static void addOnlineState(String uid,int state){
        // put replaces any earlier state stored for the same uid.
        onlineStateCache.put(uid, state);
    }

    /**
     * Returns null when no state was stored for the uid, so a caller that unboxes the result to
     * int must check for null first.
     */
    public static Integer getOnlineState(String uid){
        return onlineStateCache.get(uid);
    }

    public static void removeOnlineState(String uid){
        onlineStateCache.remove(uid);
    }

    public static void clearOnlineState(){
        onlineStateCache.clear();
    }

}
