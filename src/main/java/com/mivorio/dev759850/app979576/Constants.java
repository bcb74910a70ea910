/*
 * Holds five fixed Spanish label strings as public constants that other classes read by name.
 */
package com.mivorio.dev759850.app979576;

public class Constants {

    public static final String POLICIA_DE_NINOS="Policia de Niños";
    public static final String CALIFICAR="Calificar";
    public static final String COMPARTIR="Compartir";
    public static final String POR_EDADES="Por Edad";
    public static final String FRASES_CON_IMAGENES="Frases con Imágenes";
}
