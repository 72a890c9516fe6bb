package com.meltavex.masterclashroyale.network;

/**
 * Interfaz para devolver un objeto en caso de éxito o error en objetos individuales
 */
public interface ObjectCallback<T> {

    /**
     * Se ejecuta cuando todo va correcto
     *
     * @param object el objeto obtenido
     */
    void onSuccess(T object);

    /**
     * Se ejecuta cuando saltó un error
     */
    void onError();
}
