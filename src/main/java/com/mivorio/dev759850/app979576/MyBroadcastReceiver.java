package com.mivorio.dev759850.app979576;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each broadcast posts the phrase at a stored index and then moves the index on, so the next
 * broadcast shows the following phrase.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    private List<String> list;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The list is rebuilt on every broadcast, and the raw file is read again each time.
        list = new ArrayList<>();

        addMenuItemsFromJson(context);

        SharedPreferences sharedPreferences = context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE);

        int i = 0;

        // The index is kept under "key" in "MySharedPreferences" and starts at 0 when nothing is
        // stored yet.
        i = sharedPreferences.getInt("key", 0);

        // Creo la variable "stringPalabra" para poder imprimir el un una notificación. y, en el bloque "try" le asigno la linea posicionada del servicio correspondiente a la palabra del día. Del lado de "catch" le escribo por si algo sucede y no se cumple la condición imprimir el que por defecto está cargado en "stringPalabra".
        String stringPalabra = "Eres muy importante para mi, Hijo Mio"; // Se crea y se le agrega un string a la variable
        // Past the last entry, or when parsing left the list empty, the default text is used. With
        // 30 phrases, index 30 and above fall back.
        try {
            // se le otorga la palabra del servicio con el indice correspondiente obtenido de la SharedPreferences
            stringPalabra = list.get(i);
        } catch (IndexOutOfBoundsException e) {
            // se mantiene el texto por defecto
        }


        // ****************************************************************************
        // *** Se inicializa el Builder para la generación de la nueva notificación ***
        // ****************************************************************************
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "notificationId")
                        .setSmallIcon(android.R.drawable.btn_star_big_on)
                        .setContentTitle(context.getResources().getString(R.string.title_notification))
                        .setContentText(stringPalabra)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(stringPalabra))
                        .setSound(Uri.parse("android.resource://com.mivorio.dev759850.app979576/raw/ok"));


        // Se le cambia el indice (valor de "i") al agregado en las SharedPreferences (con c/refresh del servicio, de forma automática, del onReceive(), sucede el incremento de la posición), para cargarse la palabra correspondiente a un nuevo indice del servicio
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        // The index only ever grows here. After the last phrase, every later notification shows
        // the default text.
        editor2.putInt("key", ++i); // Incremento este valor en 1, para que tome la próxima palabra del servicio, en la nueva notificación
        editor2.apply();



        // *************************************************
        // *** Se hace el llamado a la nueva notificación ***
        // *************************************************
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Fixed id 200, so each new notification replaces the previous one rather than adding
        // another.
        notificationManager.notify(200, builder.build());

    }

    public void addMenuItemsFromJson(Context context) {
        try {
            String jsonDataString = readJsonDataFromFile(context);
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);

            // Every element needs a "name" string. A missing one throws JSONException, which ends
            // the loop but keeps the names already added.
            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {

                JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);

                String name = menuItemObject.getString("name");

                list.add(name);
            }

        } catch (IOException | JSONException e) {
            // Parse or read errors are only logged. The caller then works with whatever the list
            // holds, possibly nothing.
            Log.e(NotificationActivity.class.getName(), "Unable to parse JSON file.", e);
        }

    }

    /**
     * Lines are joined without their breaks. That is harmless for JSON, where newlines are only
     * whitespace between tokens.
     */
    public String readJsonDataFromFile(Context context) throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {

            // Se selecciona el idioma del sistema y ...
            int languageId = -1; // si no coincide con ninguno de los ids del bloque "switch()" se usa el archivo en Inglés

            switch (Locale.getDefault().getLanguage()) {
                case "es":
                    languageId = 0; // si languageId es 0 (o sea, Español), se carga el archivo que está en "res.raw" con nombre "menu_items_json"
                    break;
                case "en":
                    languageId = 1; // si languageId es 1 (o sea, Inglés), se carga el archivo que está en "res.raw" con nombre "menu_items_json_en" (idéntico que el anterior, pero con las palabras en Inglés)
                    break;
                default:
                    languageId = -1; // por defecto
            }

            // Only "es" gets the Spanish file. Every other language, English included, reads the
            // English file.
            switch (languageId) {
                case 0: // Español
                    inputStream = context.getResources().openRawResource(R.raw.menu_items_json);
                    break;

                case 1: // Inglés
                    inputStream = context.getResources().openRawResource(R.raw.menu_items_json_en);
                    break;

                default: // por defecto
                    inputStream = context.getResources().openRawResource(R.raw.menu_items_json_en);
            }
            // ahora se extrae el contenido del archivo como un objeto String usando "builder"

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            // Se retorna el objeto JSON como un String
            return builder.toString();
        } finally {
            // Closed in finally, so the raw resource is released even when reading throws.
            if (inputStream != null) {
                inputStream.close();
            }
        }

    }
}
