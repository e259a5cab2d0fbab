/*
 * Strips diacritics from text and rewrites d with stroke as plain d, returning the result as a new
 * string. One lazily created instance compiles its patterns in the constructor. removeAccents then
 * picks a path by API level: on 9 and above it decomposes the text with NFD and applies the
 * combining-marks pattern to the result. On older levels it instead runs a fixed character class
 * per vowel, replacing matches with the plain vowel. Null or empty input returns an empty string
 * on either path.
 */
package com.landeria.moneyoi.utils;

import android.annotation.SuppressLint;
import android.os.Build;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * This Class will remove vnese signs.
 *
 */
public class AccentRemover {
	/**
	 * Created on the first getInstance call and returned unchanged by every later call.
	 */
	private static AccentRemover instance = null;
	/* All regex pattern will be compiled just for one time */
	private Pattern combiningMarks;
	private Pattern aVowels;
	private Pattern eVowels;
	private Pattern iVowels;
	private Pattern oVowels;
	private Pattern uVowels;
	private Pattern yVowels;
	private Pattern dWithStroke;

	/* Only have 1 instance for this class */
	private AccentRemover() {
		// Runs once per instance, so every pattern is compiled before any removeAccents call can
		// use it.
		compilePatterns();
	}

	public static AccentRemover getInstance() {
		if (instance == null) {
			instance = new AccentRemover();
		}
		return instance;
	}

	private void compilePatterns() {
		// All chars (between 0x300 and 0x36F) in the [:M:]+ are created by
		// UnicodeBlock COMBINING_DIACRITICAL_MARKS.
		combiningMarks = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		// The vowel classes are used only by the older-API branch of removeAccents, where each
		// class is applied in turn and its matches become the plain vowel named by the field.
		aVowels = Pattern.compile("[\u00c4\u0192,\u00c3\u00a2,\u00c3\u00a0,\u00e1\u00ba\u00b1,\u00e1\u00ba\u00a7,\u00c3\u00a1,\u00e1\u00ba\u00af,\u00e1\u00ba\u00a5,\u00e1\u00ba\u00a3,\u00e1\u00ba\u00b3,\u00e1\u00ba\u00a9,\u00c3\u00a3,\u00e1\u00ba\u00b5,\u00e1\u00ba\u00ab,\u00e1\u00ba\u00a1,\u00e1\u00ba\u00b7,\u00e1\u00ba\u00ad]");
		eVowels = Pattern.compile("[\u00c3\u00a8,\u00c3\u00a9,\u00e1\u00ba\u00bb,\u00e1\u00ba\u00bd,\u00e1\u00ba\u00b9,\u00c3\u00aa,\u00e1\u00bb\ufffd,\u00e1\u00ba\u00bf,\u00e1\u00bb\u0192,\u00e1\u00bb\u2026,\u00e1\u00bb\u2021]");
		iVowels = Pattern.compile("[\u00c3\u00ac,\u00c3\u00ad,\u00e1\u00bb\u2030,\u00c4\u00a9,\u00e1\u00bb\u2039]");
		oVowels = Pattern.compile("[\u00c3\u00b4,\u00c6\u00a1,\u00c3\u00b2,\u00e1\u00bb\u201c,\u00e1\u00bb\ufffd,\u00c3\u00b3,\u00e1\u00bb\u2018,\u00e1\u00bb\u203a,\u00e1\u00bb\ufffd,\u00e1\u00bb\u2022,\u00e1\u00bb\u0178,\u00c3\u00b5,\u00e1\u00bb\u2014,\u00e1\u00bb\u00a1,\u00e1\u00bb\ufffd,\u00e1\u00bb\u2122,\u00e1\u00bb\u00a3]");
		uVowels = Pattern.compile("[\u00c6\u00b0,\u00c3\u00b9,\u00e1\u00bb\u00ab,\u00c3\u00ba,\u00e1\u00bb\u00a9,\u00e1\u00bb\u00a7,\u00e1\u00bb\u00ad,\u00c5\u00a9,\u00e1\u00bb\u00af,\u00e1\u00bb\u00a5,\u00e1\u00bb\u00b1]");
		yVowels = Pattern.compile("[\u00e1\u00bb\u00b3,\u00c3\u00bd,\u00e1\u00bb\u00b7,\u00e1\u00bb\u00b9,\u00e1\u00bb\u00b5]");
		// Used on both paths because d with stroke has no canonical decomposition, so NFD alone
		// would leave it as it is.
		dWithStroke = Pattern.compile("[\u0111]");
	}

	/**
	 *
	 * @param s
	 *            a string has vnese sign.
	 * @return the vnese string without sing.
	 */
	@SuppressLint("NewApi")
	public String removeAccents(String s) {
		if (s == null || s.length() <= 0) {
			return "";
		}
		String noAccents = "";
		// Normalizer is only used on this branch; the else branch reaches its result with pattern
		// replacements alone.
		if (Build.VERSION.SDK_INT >= 9) {
			final Matcher deAccentedD = dWithStroke.matcher(s);
			// The lowercase letter goes through the pattern and the uppercase U+0110 through a
			// plain char replace, before normalization runs.
			final String deAccentedString = deAccentedD.replaceAll("d").replace('\u0110', 'D');

			// "\\p{InCombiningDiacriticalMarks}+"
			final String decomposeString = Normalizer.normalize(
					deAccentedString, Normalizer.Form.NFD);

			// After NFD a precomposed letter such as e with circumflex and acute becomes e
			// followed by two combining marks, and the + quantifier makes both marks one match.
			noAccents = combiningMarks.matcher(decomposeString)
					.replaceAll(noAccents);
		} else {
			// Replace by char
			s = dWithStroke.matcher(s).replaceAll("d").replace('\u0110', 'D');
			// Each replaceAll returns a new string, so s is reassigned after every pass and the
			// last pass supplies the result.
			s = aVowels.matcher(s).replaceAll("a");
			s = eVowels.matcher(s).replaceAll("e");
			s = iVowels.matcher(s).replaceAll("i");
			s = oVowels.matcher(s).replaceAll("o");
			s = uVowels.matcher(s).replaceAll("u");
			noAccents = yVowels.matcher(s).replaceAll("y");
		}
		return noAccents;
	}
}
