/*
 * Scores a QR module matrix in which 1 is dark, using four penalty rules that can be summed to
 * rank mask patterns, and tests whether a mask pattern flips a given module. The rules cover runs
 * of five or more equal modules in rows and columns, 2x2 single-colour blocks, finder-like 1011101
 * sequences beside four light modules, and the distance of the dark share from half. Every method
 * is static and only reads the matrix. isClearRow and isClearColumn clamp their ranges to the
 * matrix, so checks near an edge look only at the modules that exist.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class QrMaskPenalty {
   static int penaltyRuns(ByteMatrix matrix) {
      // Rows and columns are scored by the same routine, switching only the direction of travel.
      return runPenaltyAlong(matrix, true) + runPenaltyAlong(matrix, false);
   }

   private static int runPenaltyAlong(ByteMatrix matrix, boolean horizontal) {
      // In horizontal mode each line is a row (bits[line][j]), so len1 counts rows and len2 runs
      // across the width; vertical mode swaps them.
      int len1 = horizontal ? matrix.getHeight() : matrix.getWidth();
      int len2 = horizontal ? matrix.getWidth() : matrix.getHeight();
      byte[][] bits = matrix.getArray();
      int penalty = 0;

      for(int line = 0; line < len1; ++line) {
         int run = 0;
         // After the first module, run is always 1: either it differs from -1 and starts a new
         // run, or it equals -1 and run goes from 0 to 1.
         byte value = -1;

         for(int j = 0; j < len2; ++j) {
            byte val = horizontal ? bits[line][j] : bits[j][line];
            if (val == value) {
               ++run;
            } else {
               if (run >= 5) {
                  // A run of 5 scores 3 and each extra module adds 1; for example, 7 equal modules
                  // score 3 + 7 - 5 = 5, and a run of 4 scores nothing.
                  penalty += 3 + run - 5;
               }

               value = val;
               run = 1;
            }
         }

         // A run still open at the end of the line is scored here, since no change of value closed
         // it.
         if (run >= 5) {
            penalty += 3 + run - 5;
         }
      }

      return penalty;
   }

   static int penaltyBlocks(ByteMatrix matrix) {
      byte[][] bits = matrix.getArray();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int penalties = 0;

      // Stops one short in each direction so that the y+1 and x+1 neighbours exist; overlapping
      // blocks each count, so a 3x3 patch of one colour holds 4 blocks and scores 12.
      for(int y = 0; y < height - 1; ++y) {
         byte[] bitsY = bits[y];

         for(int x = 0; x < width - 1; ++x) {
            byte value = bitsY[x];
            if (value == bitsY[x + 1] && value == bits[y + 1][x] && value == bits[y + 1][x + 1]) {
               ++penalties;
            }
         }
      }

      return 3 * penalties;
   }

   static int penaltyFinderPatterns(ByteMatrix matrix) {
      byte[][] bits = matrix.getArray();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int penalty = 0;

      for(int y = 0; y < height; ++y) {
         for(int x = 0; x < width; ++x) {
            byte[] bitsY = bits[y];
            // Matches dark-light-dark-dark-dark-light-dark starting at x, with four clear modules
            // on either side; x + 6 < width keeps the seven reads inside the row.
            if (x + 6 < width && bitsY[x] == 1 && bitsY[x + 1] == 0 && bitsY[x + 2] == 1 && bitsY[x + 3] == 1 && bitsY[x + 4] == 1 && bitsY[x + 5] == 0 && bitsY[x + 6] == 1 && (isClearRow(bitsY, x - 4, x) || isClearRow(bitsY, x + 7, x + 11))) {
               // At x = 0 the left range clamps to [0, 0), which is empty and counts as clear, so
               // a pattern touching the left edge always scores.
               ++penalty;
            }

            // The same test run down column x; y + 6 < height keeps the reads inside the matrix.
            if (y + 6 < height && bits[y][x] == 1 && bits[y + 1][x] == 0 && bits[y + 2][x] == 1 && bits[y + 3][x] == 1 && bits[y + 4][x] == 1 && bits[y + 5][x] == 0 && bits[y + 6][x] == 1 && (isClearColumn(bits, x, y - 4, y) || isClearColumn(bits, x, y + 7, y + 11))) {
               ++penalty;
            }
         }
      }

      // Each match, horizontal or vertical, is worth 40.
      return penalty * 40;
   }

   static int penaltyBalance(ByteMatrix matrix) {
      byte[][] bits = matrix.getArray();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int darkPoints = 0;

      for(int y = 0; y < height; ++y) {
         byte[] bitsY = bits[y];

         for(int x = 0; x < width; ++x) {
            if (bitsY[x] == 1) {
               ++darkPoints;
            }
         }
      }

      // An empty matrix makes totalPoints zero, and the division below then throws
      // ArithmeticException.
      int totalPoints = matrix.getHeight() * matrix.getWidth();
      // Integer division gives 10 points per full 5% step away from half dark: for 21x21 = 441
      // modules with 250 dark, |500 - 441| * 10 / 441 = 1, giving 10; with 200 dark, 41 * 10 / 441
      // = 0.
      return 10 * (Math.abs(2 * darkPoints - totalPoints) * 10 / totalPoints);
   }

   /**
    * Returns true when the pattern's formula gives 0 at (x, y); for example, pattern 0 at x = 2, y
    * = 1 gives 3 & 1 = 1, so false.
    */
   static boolean isMaskBitSet(int pattern, int x, int y) {
      int intermediate;
      switch (pattern) {
         case 0:
            intermediate = (y + x) & 1;
            break;
         case 1:
            intermediate = y & 1;
            break;
         case 2:
            intermediate = x % 3;
            break;
         case 3:
            intermediate = (y + x) % 3;
            break;
         case 4:
            intermediate = (y / 2 + x / 3) & 1;
            break;
         case 5: {
            int temp = y * x;
            // Both terms are non-negative, so the sum is 0 only when y*x is a multiple of 6; for
            // example, x = 3, y = 2 gives 6, so true.
            intermediate = (temp & 1) + temp % 3;
            break;
         }
         case 6: {
            int temp = y * x;
            intermediate = ((temp & 1) + temp % 3) & 1;
            break;
         }
         case 7:
            // Java gives + precedence over & and * precedence over %, so this is ((y + x) & 1) +
            // ((y * x) % 3), and the low bit of that sum decides.
            intermediate = ((y + x & 1) + y * x % 3) & 1;
            break;
         default:
            // Only patterns 0 to 7 exist, so any other value throws.
            throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
      }

      return intermediate == 0;
   }

   private static boolean isClearRow(byte[] bitsRow, int from, int to) {
      from = Math.max(from, 0);
      // Clamped to the row so that ranges running past either edge still work; if the clamped
      // range is empty, the result is true.
      to = Math.min(to, bitsRow.length);

      for(int i = from; i < to; ++i) {
         if (bitsRow[i] == 1) {
            return false;
         }
      }

      return true;
   }

   private static boolean isClearColumn(byte[][] bits, int col, int from, int to) {
      from = Math.max(from, 0);
      // Clamped to the number of rows, with the same empty-range result as isClearRow.
      to = Math.min(to, bits.length);

      for(int i = from; i < to; ++i) {
         if (bits[i][col] == 1) {
            return false;
         }
      }

      return true;
   }
}
