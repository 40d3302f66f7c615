/*
 * Finds web links in a terminal's character grid around a given cell. getLinksAt joins the row
 * above (when present), the row itself and the row below into one string, and extendWord appends
 * text that runs on past the lower row. findLinks then matches URLs and keeps those near the
 * queried column. Rows become text cell by cell, so an offset in the joined string maps to a
 * column modulo the column count.
 */
package app.util;

import app.terminal.TerminalSession;
import terminal.CellChars;
import terminal.ScreenElement;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkDetector {
    private ScreenElement[][] grid;
    private int rows;
    private int columns;
    private int queryRow;

    public LinkDetector(TerminalSession session) {
        grid = session.getTerminal().getCharMatrix();
        rows = grid.length;
        columns = grid[0].length;
    }

    private String extendWord(String word, char[] nextRow, ScreenElement[][] terminal, int currentRow, int forward) {
		// Only when the last cell of nextRow is not blank and the row forward rows down exists is
		// that row appended: wholly if it has no whitespace, recursing one row further, or else
		// only up to its first whitespace. forward starts at 2 because rows 0 and 1 below the
		// anchor are already in the text.
		int edge = columns - 1 < nextRow.length ? columns - 1 : nextRow.length - 1;
		if(nextRow[edge] != ' ' && currentRow < rows - forward) {
            String nextWord = String.valueOf(toCharArray(terminal[currentRow + forward]));
			boolean whitespace = Pattern.compile("\\s").matcher(nextWord).find();
            if(whitespace) {
                String[] suffix = nextWord.split("\\s+");
                if(suffix.length > 0)
                    return word.concat(suffix[0]);
            } else {
                word = word.concat(nextWord);
                word = extendWord(word, nextRow, terminal, currentRow, ++forward);
            }
		}
        return word;
    }

    /**
     * One char per cell, run by run of same-styled cells.
     */
    private char[] toCharArray(ScreenElement[] arr) {
        if(arr == null) return null;

		int length = arr.length;
        char[] buf = new char[length];

        int k;
		// Each pass copies one run of same-styled cells, each char to its own index, so the output
		// is as long as the input; k-- makes i land on the first cell of the next run.
		for(int i = 0; i < length; i = i + k + 1) {
            ScreenElement cell = arr[i];
            buf[i] = CellChars.getCharacter(cell);
     
            int j = 0;
            for(k = 1; i + k < length; k++) {
                ScreenElement nextCell = arr[i + k];
                char nextChar = CellChars.getCharacter(nextCell);
     
                if(cell == null || !cell.hasSameStyle(nextCell))
                    break;

                j++;
                buf[i + j] = nextChar;
            }
            k--;
        }
        return buf;
    }

    @SuppressWarnings("unchecked")
    private ArrayList findLinks(int column, String text) {
		ArrayList links = new ArrayList();

		String regex = "\\(?\\b(https?://|www[.])[-A-Za-z0-9+&amp;@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&amp;@#/%=~_()|]";
		Pattern googPattern = Pattern.compile(regex);
		Matcher matcher = googPattern.matcher(text);
		
		while (matcher.find()) {
            // Columns within the row, widened by two on each side.
            int linkStart = matcher.start() % columns - 2;
            int linkEnd = matcher.end() % columns + 2;

            // Both offsets are divided by the row width and cut to whole numbers by the DOWN
            // formatter, so equal results mean the match starts and ends in the same row of the
            // joined text. Example with 80 columns: offsets 85 and 100 both give 1.
            double start = (double)matcher.start() * 1.0D / (double)columns;
            double end = (double)matcher.end() * 1.0D / (double)columns;
            DecimalFormat df = new DecimalFormat(".");
            df.setRoundingMode(RoundingMode.DOWN);
            String x = matcher.group();
            if(x.startsWith("(") && x.endsWith(")"))
                x = x.substring(1, x.length() - 1);
            // a link on a single row must cover the column; a wrapped one is skipped only between its end and start
            if(df.format(start).equals(df.format(end))) {
                if(matcher.start() / columns == queryRow && linkStart <= column && column <= linkEnd)
                    links.add(x);
            } else if(!(linkStart > column && column > linkEnd)) {
                links.add(x);
            }
		}
        return links;
    }

    @SuppressWarnings("unchecked")
    public ArrayList getLinksAt(int column, int row) {
        if(row >= rows) return new ArrayList();
        String text = "";
        if(row > 0)
            text = text.concat(String.valueOf(toCharArray(grid[row-1])));
        if(row < rows)
            text = text.concat(String.valueOf(toCharArray(grid[row])));
        if(row + 1 < rows) {
            char[] nextRow = toCharArray(grid[row+1]);
            final String nextRowString = String.valueOf(nextRow);
            text = text.concat(nextRowString);
            text = extendWord(text, nextRow, grid, row, 2);
        }

        // The queried row's place in the joined text: 1 when a row above was prepended, otherwise
        // 0.
        queryRow = row > 0 ? 1 : 0;
        ArrayList links = findLinks(column, text);

		return links;
    }
}
