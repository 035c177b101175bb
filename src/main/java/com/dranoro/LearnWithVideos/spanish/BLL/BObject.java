/*
 * Generic data-access contract: list rows by optional where, order and limit fragments, fetch by
 * id, update and remove.
 */
package com.dranoro.LearnWithVideos.spanish.BLL;

import java.util.List;

public interface BObject<T> {

    List<T> getAll();
    List<T> getAll(String where);
    List<T> getAll(String where, String order);
    List<T> getAll(String where, String order, String limit);

    T getById(int id);

    void Update(T t);

    void Remove(T t);
}
