/*
 * Static-state helper for an Android activity that covers geolocation lookup, saved-state
 * persistence, clipboard, sharing, URL and home intents, prefixed encryption and lenient number
 * parsing. UI-facing methods first check isActivityReady, fetch the current activity from
 * ActivityProvider into a shared static field, and post their work to the UI thread, swallowing
 * any exception. Network and file work runs on a single-thread executor, so a geolocation fetch
 * and state-file writes run one at a time in submission order. fetchGeolocation clears the
 * geolocation fields, the worker thread fills them, and the getters read them. exitApp shuts that
 * executor down before ending the process.
 */
package com.ixdero.english_hangman;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import y3.StringCipher;

public class AppUtils {
	private static int counter=0;
	/**
	 * Overwritten from ActivityProvider by most UI methods; runnables posted to the UI thread read
	 * this field when they run, not when they are posted.
	 */
	private static Activity activity = null;
	// One thread, so the state files are written in the order saveState was called.
	private static final ExecutorService executor = Executors.newFixedThreadPool(1);
	// dynamically from server
	private static String country="";
	/**
	 * Empty while a fetch is pending and after a success; "<ERROR>" after any failed fetch, and
	 * clearGeolocation leaves it unchanged.
	 */
	private static String geoStatus="";
	private static String region="";
	private static String city="";
	private static String lastMessage="";

	/**
	 * True only when a provider, its activity and that activity's application context all exist;
	 * any exception while checking counts as not ready.
	 */
	public static boolean isActivityReady() {
		try {
		    ActivityProvider provider = ActivityProvider.getInstance();
		    if (provider == null) return false;
		    Activity activity = provider.getActivity();
		    if (activity == null) return false;
		    if (activity.getApplicationContext() == null) return false;

		    return true;
		} catch (Exception e) {
		    return false;
		}		
	}

    /**
     * Replaces each 'x' in the template with one SecureRandom hex digit (0-f) and keeps the
     * dashes, giving 24 characters in 6-10-6 groups, e.g. "a3f09c-1b2c3d4e5f-0a9b8c".
     */
    public String generateRandomId() {
        String characters = "xxxxxx-xxxxxxxxxx-xxxxxx";
        StringBuilder idBuilder = new StringBuilder();
        Random random = new SecureRandom();

        for (int i = 0; i < characters.length(); i++) {
            char currentChar = characters.charAt(i);
            if (currentChar == 'x') {
                idBuilder.append(Integer.toHexString(random.nextInt(16)));
            } else {
                idBuilder.append(currentChar);
            }
        }
        return idBuilder.toString();
    }

	/**
	 * Clears the results before queuing, so callers never see the previous location while the
	 * request is pending; a pending fetch and a successful one both leave geoStatus empty.
	 */
	public void fetchGeolocation() {
		country = "";
		region = "";
		city = "";
		geoStatus = "";
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(HttpRequest.serverUrl("https://core.gamestudio.example/s/geolocationall.php"));
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					// Connect and read may each take up to 5 s, so an unresponsive server fails
					// the fetch within about 10 s.
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						StringBuilder sb = new StringBuilder();
						try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
							String line;
							while ((line = in.readLine()) != null) sb.append(line);
						}
						String raw = sb.toString().trim();
						// country|region|city
						String[] parts = raw.split("\\|");
						// split drops trailing empty strings, so "XX|North|" yields two parts and
						// counts as an error, while "XX|North|Town" fills all three fields; an
						// empty country is also an error.
						if (parts.length>=3 && !parts[0].isEmpty()) {
							country = parts[0];
							// setRegion already stores the static region, so this assignment
							// repeats the same value.
							region = setRegion(parts[1]);
							city = parts[2];
							geoStatus = "";
						}
						else geoStatus = "<ERROR>"; 

					} else {
						geoStatus = "<ERROR>";
					}
				} catch (SocketTimeoutException e) {
					geoStatus = "<ERROR>";
				} catch (Exception e) {
					geoStatus = "<ERROR>";
				} finally {
					// drop any partial result on failure
					if (geoStatus.equals("<ERROR>")) {
						country = "";
						region = "";
						city = "";
					}				
				}
			}
		});
	}

	/**
	 * Finishes the activity, then gives queued executor tasks such as pending state-file writes up
	 * to 3 s before interrupting them, and finally ends the process; when no activity is ready it
	 * returns and the process keeps running.
	 */
	public void exitApp() {
		if (!AppUtils.isActivityReady()) return;
		activity = ActivityProvider.getInstance().getActivity();
		activity.finish();
	
		executor.shutdown();
		try {
			if (!executor.awaitTermination(3000, TimeUnit.MILLISECONDS)) {
				executor.shutdownNow();
			}
		} catch (InterruptedException e) {
			executor.shutdownNow();
		}
		System.exit(0);
	}

	/**
	 * Starts the home screen as a new task, which moves this app to the background without
	 * finishing it.
	 */
	public void goHome() {
		if (!AppUtils.isActivityReady()) return;
		activity = ActivityProvider.getInstance().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				try {
					Intent homeIntent = new Intent(Intent.ACTION_MAIN);
					homeIntent.addCategory(Intent.CATEGORY_HOME);
					homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(homeIntent);					
				}
				catch (Exception e) {}
			}
		});		
	}

	/**
	 * Writes the shared region field as a side effect and returns its argument unchanged.
	 */
	static String setRegion(String region_data){
		region = region_data;
		return region_data;
	}

	public String getCountry() {
		return country;
	}

	public String getRegion() {
		return region;
	}

	public String getGeoStatus() {
		return geoStatus;
	}

	/**
	 * Leaves geoStatus as it was, so an earlier "<ERROR>" is still reported.
	 */
	public void clearGeolocation() {
		country = "";
		region = "";
		city = "";
	}
	
	/**
	 * Null text is ignored; the local final activity binds the posted runnable to the activity
	 * seen at call time.
	 */
	public void copyToClipboard(final String text) {
		if (!AppUtils.isActivityReady()) return;
		if (text == null) return;
		final Activity activity = ActivityProvider.getInstance().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					ClipboardManager clipboard = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("text", text);
					clipboard.setPrimaryClip(clip);
				} catch (Exception e) {}
			}
		});
	}

	/**
	 * cipherText must be non-null. Text without the "ZIP" prefix, including empty text and text
	 * shorter than three characters, is returned unchanged as plain text. Otherwise the remainder
	 * is decrypted with key, and a null decryption result becomes "".
	 */
	public String decryptText(String cipherText, String key) {
		String result = "";
		if (cipherText.equals("")) 
		    return cipherText;
	
		String prefix = "";
		if (cipherText.length()>=3) prefix = cipherText.substring(0,3);
		if (!prefix.equals("ZIP")) 
		    return cipherText; // plain text
		
		cipherText = cipherText.substring(3);
	
		StringCipher stringCipher = StringCipher.getCipher(key, "CIPHER_SALT_PLACEHOLDER", new byte[16]);
		String decrypted = stringCipher.decrypt(cipherText);
	
		if (decrypted!=null) result = decrypted;
		return result;
	}
	
	/**
	 * The "ZIP" prefix is what decryptText checks to decide that text needs decrypting, and both
	 * calls must use the same key.
	 */
	public String encryptText(String text, String key) {	
		return "ZIP"+StringCipher.getCipher(key, "CIPHER_SALT_PLACEHOLDER", new byte[16]).encrypt(text);
	}	
	
	/**
	 * Returns 0 for null or empty input. Input is cut to 20 characters; if it still fails to
	 * parse, the longest prefix made of an optional '-', digits and at most one '.' is parsed
	 * instead, so "3.5kg" gives 3.5, "1.2.3" gives 1.2, and "abc" or "-" give 0.
	 */
	public float parseFloatSafe(String value) {
		float result = 0f;
		if (value != null && !value.isEmpty()) {
			// Limit to 20 characters
			if (value.length() > 20) {
				value = value.substring(0, 20);
			}
			try {
				result = Float.parseFloat(value);
			} catch (NumberFormatException e) {
				// Try to parse whatever valid float prefix exists
				int i = 0;				
				if (value.charAt(0) == '-') i++;
				boolean hasDecimal = false;
				while (i < value.length()) {
					char c = value.charAt(i);
					if (Character.isDigit(c)) {
						i++;
					} else if (c == '.' && !hasDecimal) {
						hasDecimal = true;
						i++;
					} else {
						break;
					}
				}
				String parsed = value.substring(0, i);
				try {
					result = Float.parseFloat(parsed);
				} catch (NumberFormatException ignored) {
					// If even that fails, leave result as 0f
				}
			}
		}
		return result;
	}
	
	public int getAppTimeMillis() {
		return (int)(System.currentTimeMillis() - 1520000000L * 1000L);
	}
		
	/**
	 * Seconds since Unix time 1520000000, e.g. 60 when the clock reads 1520000060 s.
	 */
	public int getAppTimeSeconds() {
		return (int)(System.currentTimeMillis() / 1000 - 1520000000);
	}
	
	/**
	 * Local wall-clock time in 24-hour form, e.g. "14:05", using the default time zone.
	 */
	public String getClockTime() {
		Calendar calendar = Calendar.getInstance();
		return new SimpleDateFormat("HH:mm").format(calendar.getTime());
	}
	
	/**
	 * Returns 0 for null or empty input. Cutting to 11 characters still admits "-2147483648". On
	 * failure the prefix made of an optional '-' and digits is parsed, so "42px" gives 42, while
	 * "+5x" and "99999999999" (which overflows in both attempts) give 0.
	 */
	public int parseIntSafe(String value) {
		int result = 0;
		if (value != null && !value.isEmpty()) {
			// Limit to 11 characters
			if (value.length() > 11) {
				value = value.substring(0, 11);
			}
			try {
				result = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				// Try to parse the valid int prefix
				int i = 0;
				if (value.charAt(0) == '-') i++;
				while (i < value.length() && Character.isDigit(value.charAt(i))) {
					i++;
				}
				String parsed = value.substring(0, i);
				try {
					result = Integer.parseInt(parsed);
				} catch (NumberFormatException ignored) {
					// If still fails, leave result as 0
				}
			}
		}
		return result;
	}
	
	/**
	 * Prefers the preferences entry and reads the state file only when that entry is empty or
	 * unreadable. A state recovered from the file is passed to saveState, which copies it back
	 * into preferences and rewrites the file. Returns "" when no activity is ready, when the file
	 * is missing or when reading fails.
	 */
	public String loadSavedState() {
		if (!AppUtils.isActivityReady()) return "";
		activity = ActivityProvider.getInstance().getActivity();
		String result = "";
		try {
			SharedPreferences prefs = activity.getSharedPreferences("CerberusGame", Context.MODE_PRIVATE);
			result = prefs.getString(".cerberusnewstate", "");
			if (!result.isEmpty()) return result;
		} catch (Exception e) {}
	
		// File fallback
		StringBuilder sb = new StringBuilder();
		try {
			File file = new File(activity.getFilesDir(), "CerberusGame.dat");
			if (!file.exists()) return "";
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
				char[] buffer = new char[4096];
				int count;
				while ((count = reader.read(buffer)) != -1) {
					sb.append(buffer, 0, count);
				}
			}
		} catch (Exception e) {return "";}
		result = sb.toString();
		if (!result.isEmpty()) {
			saveState(result);
		}
		return result;
	}
	
	/**
	 * Null or empty URLs are ignored; a failure, such as no app handling the URI, is swallowed, so
	 * the caller gets no feedback.
	 */
	public void openUrl(final String url) {
		if (!AppUtils.isActivityReady()) return;
		if (url == null || url.isEmpty()) return;
		activity = ActivityProvider.getInstance().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				try {
			        Uri intentUri = Uri.parse(url);
			        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
			        activity.startActivity(intent);					
				}
				catch (Exception e) {}
			}
		});
	}

	/**
	 * Stores state twice, in preferences through apply on the UI thread and in the state file on
	 * the executor, so each copy can fail without affecting the other. The file is overwritten
	 * whole in the platform default charset, which loadSavedState also uses to read it back.
	 */
	public void saveState(final String state) {
		if (!AppUtils.isActivityReady()) return;
		activity = ActivityProvider.getInstance().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				// Save to SharedPreferences
				try {
					SharedPreferences prefs = activity.getSharedPreferences("CerberusGame", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString(".cerberusnewstate", state);
					editor.apply();
				} catch (Exception e) {}
			}
		});

		// Save to file
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					File file = new File(activity.getFilesDir(), "CerberusGame.dat");
					try (FileOutputStream fos = new FileOutputStream(file)) {
						fos.write(state.getBytes());
						fos.flush();
					}	
				} catch (Exception e) {}
			}
		});
	}
	
	/**
	 * Opens a system chooser titled "Share via" for a plain-text send, using subject as both
	 * subject and title; a null subject or text is ignored.
	 */
	public void shareText(final String subject, final String text) {
		if (!AppUtils.isActivityReady()) return;
		if (subject == null || text == null) return;
		activity = ActivityProvider.getInstance().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, subject);
					intent.putExtra(Intent.EXTRA_TEXT, text);
					intent.putExtra(Intent.EXTRA_TITLE, subject);
					activity.startActivity(Intent.createChooser(intent, "Share via"));
				}
				catch (Exception e) {}
			}
		});
	}
}
