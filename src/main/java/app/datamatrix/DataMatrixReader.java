/*
 * Decodes a Data Matrix symbol from a binarized image and wraps the decoded text, raw bytes and
 * corner points in a ScanResult. With the PURE_BARCODE hint, it assumes an axis-aligned symbol
 * spanning from the first to the last on-pixel and samples module centres directly. Otherwise a
 * Detector finds a rectangle, and the two sides with the fewest transitions identify the solid
 * edges. The remaining corner is then refined by projecting one module outward, and the grid is
 * sampled with the estimated dimensions. Both paths feed the same Decoder and attach optional
 * metadata.
 */
package app.datamatrix;

import com.google.zxing.common.detector.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.charset.BitMatrix;
import app.charset.DecoderResult;
import app.qr.Decoder;
import scan.detector.Detector;
import scan.detector.ResultPointsAndTransitions;
import scan.detector.TransitionComparator;
import scan.model.BarcodeFormat;
import scan.model.BinaryBitmap;
import scan.model.ChecksumException;
import scan.model.DecodeHintType;
import scan.model.FormatException;
import scan.model.NotFoundException;
import scan.model.Reader;
import scan.model.ResultMetadataType;
import scan.model.ResultPoint;
import scan.model.ScanResult;

/**
 * Reads Data Matrix codes, either from a pure barcode image or by first locating
 * the symbol's corners in the image.
 */
public final class DataMatrixReader implements Reader
{
	/**
	 * A shared zero-length array returned as the result points on the pure path, where no corners
	 * are located.
	 */
	public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

	/**
	 * One Decoder is reused by every decode call on this reader.
	 */
	public final Decoder decoder = new Decoder();

	public DataMatrixReader () {}

	@Override
	public ScanResult decode (BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException
	{
		// Passing null hints always selects the detector path below.
		return decode(image, null);
	}

	@Override
	public void reset ()
	{
		// do nothing
	}

	@Override
	public ScanResult decode (BinaryBitmap image, Map<DecodeHintType, ?> hints)
		  throws NotFoundException, ChecksumException, FormatException
	{
		DecoderResult decoderResult;
		ResultPoint[] centroids;
		Decoder localDecoder = decoder;
		// Only the presence of the PURE_BARCODE key matters; its mapped value is never read.
		boolean hasHint = (hints != null) && hints.containsKey(DecodeHintType.PURE_BARCODE);

		if (hasHint)
		{
			BitMatrix bits = image.getBlackMatrix();
			int[] sourcePts = bits.getTopLeftOnBit();
			int[] destinationPts = bits.getBottomRightOnBit();
			// A null from either lookup ends the scan with NotFoundException.
			if (sourcePts == null || destinationPts == null)
				throw NotFoundException.e;

			// Walk right across the top-left module to measure the module size
			int left = sourcePts[0];
			int top = sourcePts[1];
			while (left < bits.width && bits.get(left, top))
				left++;
			// A run that reaches the right edge has no end, so the module width cannot be
			// measured.
			if (left == bits.width)
				throw NotFoundException.e;

			int width = left - sourcePts[0];
			if (width == 0)
				throw NotFoundException.e;

			// Number of modules in each direction
			int height = destinationPts[1] - sourcePts[1];
			int appropriateWidth = destinationPts[0] - sourcePts[0];
			// Adding 1 turns the inclusive pixel span into a length. Example: a top-left on-pixel
			// at (10,10) whose run stops at x=14 gives width 4; a bottom-right on-pixel at (49,49)
			// gives a span of 39, and (39+1)/4 = 10 modules each way.
			int matrixWidth = (appropriateWidth + 1) / width;
			int matrixHeight = (height + 1) / width;
			if (matrixWidth <= 0 || matrixHeight <= 0)
				throw NotFoundException.e;

			// Sample each module at its centre
			int nudge = width / 2;
			// Continuing the example, nudge is 2, so modules are read at x and y = 12, 16, …, 48,
			// the centre of each 4-pixel cell.
			top += nudge;
			left = sourcePts[0] + nudge;

			BitMatrix bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
			for (int y = 0; y < matrixHeight; y++)
			{
				int iOffset = top + y * width;
				for (int x = 0; x < matrixWidth; x++)
				{
					if (bits.get(left + x * width, iOffset))
						bitMatrix.set(x, y);
				}
			}
			decoderResult = localDecoder.decode(bitMatrix);
			centroids = EMPTY_POINTS;
		}
		else
		{
			BitMatrix bits = image.getBlackMatrix();
			Detector detector = new Detector(bits);
			// Corners are taken from fixed positions 0 to 3 of the detected array.
			ResultPoint[] corners = detector.rectangleDetector.detect();
			ResultPoint topLeft = corners[0];
			ResultPoint topRight = corners[1];
			ResultPoint bottomRight = corners[2];
			ResultPoint bottomLeft = corners[3];

			// Count the transitions along each side of the detected rectangle
			List<ResultPointsAndTransitions> results = new ArrayList<>(4);
			results.add(detector.transitionsBetween(topLeft, topRight));
			results.add(detector.transitionsBetween(topLeft, bottomRight));
			results.add(detector.transitionsBetween(topRight, bottomLeft));
			results.add(detector.transitionsBetween(bottomRight, bottomLeft));
			Collections.sort(results, new TransitionComparator());

			// The two sides with the fewest transitions are the solid edges
			results = results.subList(0, 2);
			// The sublist is a view of the sorted list, read only through these four endpoints.
			ResultPoint r1 = results.get(0).a;
			ResultPoint r2 = results.get(0).b;
			ResultPoint r3 = results.get(1).a;
			ResultPoint r4 = results.get(1).b;

			HashMap<ResultPoint, Integer> cornersAndShorts = new HashMap<>();
			Detector.a(cornersAndShorts, r1);
			Detector.a(cornersAndShorts, r2);
			Detector.a(cornersAndShorts, r3);
			Detector.a(cornersAndShorts, r4);

			ResultPoint fourthCorner = null;
			ResultPoint pointA = null;
			ResultPoint pointB = null;
			// HashMap iteration order is not defined, so which singly counted point becomes pointA
			// or pointB is arbitrary; orderBestPatterns below removes that dependence. With more
			// than three keys, pointB keeps the last one seen.
			for (Map.Entry<ResultPoint, Integer> entry : cornersAndShorts.entrySet())
			{
				ResultPoint ep = entry.getKey();

				// The corner shared by both solid edges is counted twice
				boolean phase1 = entry.getValue() == 2;

				if (phase1)
					fourthCorner = ep;
				else if (pointA == null)
					pointA = ep;
				else
					pointB = ep;
			}

			// Fails when the two chosen sides share no corner (no count of 2), or when fewer than
			// two other endpoints exist.
			if (pointA == null || fourthCorner == null || pointB == null)
				throw NotFoundException.e;

			// Put the three corners in order
			ResultPoint[] corners2 = { pointA, fourthCorner, pointB };
			// The array is reordered in place, and its positions are then read as bottom right,
			// bottom left and top left.
			ResultPoint.orderBestPatterns(corners2);

			ResultPoint bottomRightPoint = corners2[0];
			ResultPoint bottomLeftPoint = corners2[1];
			// The nested conditional below picks the first of topLeft, topRight and bottomRight
			// that is absent from the map, and otherwise bottomLeft.
			ResultPoint topLeftPoint = corners2[2];

			// The top right corner is the one that lies on neither solid edge
			ResultPoint topRightPoint =
					  cornersAndShorts.containsKey(topLeft)
								 ? !cornersAndShorts.containsKey(topRight)
										   ? topRight
										   : !cornersAndShorts.containsKey(bottomRight)
										     ? bottomRight
										     : bottomLeft
								 : topLeft;

			ResultPointsAndTransitions lengthAPair =
					  detector.transitionsBetween(topLeftPoint, topRightPoint);
			ResultPointsAndTransitions lengthCPair =
					  detector.transitionsBetween(bottomRightPoint, topRightPoint);

			int lengthA = lengthAPair.c;
			int lengthC = lengthCPair.c;

			// Round the transition counts up to even numbers and add the two border modules
			int dimColor = ((lengthC & 1) == 1) ? lengthC + 1 : lengthC;
			int dimLength = ((lengthA & 1) == 1) ? lengthA + 1 : lengthA;
			// Example: lengthA = lengthC = 13 both round up to 14, giving codesDim = infoDim = 16.
			int codesDim = dimColor + 2;
			int infoDim = dimLength + 2;
			// Continuing, 16*4 = 64 is below 16*7 = 112 both ways, so the square branch runs. With
			// infoDim 16 and codesDim 36, 36*4 = 144 is not below 16*7 = 112, so the rectangular
			// branch runs.
			int digitsDim = infoDim * 4;
			int codesDigitsDim = codesDim * 7;
			float topLeftX = topLeftPoint.a;
			float topLeftY = topLeftPoint.b;
			float topRightX = topRightPoint.a;
			float topRightY = topRightPoint.b;
			float bottomRightX = bottomRightPoint.a;
			float bottomRightY = bottomRightPoint.b;
			BitMatrix matrixBits;
			// Sides within a 7:4 ratio of each other are treated as a square symbol
			if ((digitsDim < codesDigitsDim) && (codesDim * 4 < infoDim * 7))
			{
				// square: move the top right corner out by one module along each side
				int minSize = Math.min(codesDim, infoDim);
				float size = minSize;
				// One module length along the bottom edge. pS moves topRightPoint one module
				// further along the top-left to top-right direction; dividing by that edge's
				// rounded length turns it into a unit step. pC does the same along the
				// bottom-right to top-right direction.
				float vCodesWidth = MathUtils.round(ResultPoint.distance(bottomLeftPoint, bottomRightPoint)) / size;
				float codesWidth2 = MathUtils.round(ResultPoint.distance(topLeftPoint, topRightPoint));
				ResultPoint pS = new ResultPoint((topRightX - topLeftX) / codesWidth2 * vCodesWidth + topRightX,
						  vCodesWidth * ((topRightY - topLeftY) / codesWidth2) + topRightY);

				float vInfoLength = MathUtils.round(ResultPoint.distance(bottomLeftPoint, topLeftPoint)) / size;
				float infoHeight = MathUtils.round(ResultPoint.distance(bottomRightPoint, topRightPoint));
				ResultPoint pC = new ResultPoint((topRightX - bottomRightX) / infoHeight * vInfoLength + topRightX,
						  vInfoLength * ((topRightY - bottomRightY) / infoHeight) + topRightY);

				ResultPoint pV = null;
				if (detector.isValid(pS))
				{
					if (detector.isValid(pC))
					{
						pV = pS;

						ResultPointsAndTransitions sToA = detector.transitionsBetween(topLeftPoint, pS);
						ResultPointsAndTransitions sToC = detector.transitionsBetween(bottomRightPoint, pS);
						// Difference between the c values reached from the two neighbouring
						// corners. The candidate with the smaller difference wins, and a tie keeps
						// pS.
						int lengthSA = Math.abs(sToA.c - sToC.c);

						ResultPointsAndTransitions cToA = detector.transitionsBetween(topLeftPoint, pC);
						ResultPointsAndTransitions cToC = detector.transitionsBetween(bottomRightPoint, pC);
						int lenthCA = Math.abs(cToA.c - cToC.c);

						if (lengthSA > lenthCA)
						{
							pV = pC;
						}
					}
					else
					{
						pV = pS;
					}
				}
				else if (detector.isValid(pC))
				{
					pV = pC;
				}
				// When neither candidate is valid, the corner from the detector is kept unchanged.
				if (pV != null)
				{
					topRightPoint = pV;
				}

				lengthAPair = detector.transitionsBetween(topLeftPoint, topRightPoint);
				lengthCPair = detector.transitionsBetween(bottomRightPoint, topRightPoint);
				// Takes the larger side value plus one, rounded up to even: 15 gives 16, while 16
				// gives 17 and then 18. Both grid dimensions use this single value.
				int dimCorrected = Math.max(lengthAPair.c, lengthCPair.c) + 1;
				dimCorrected = ((dimCorrected & 1) == 1) ? dimCorrected + 1 : dimCorrected;
				matrixBits = Detector.sampleGrid(detector.a, topLeftPoint, bottomLeftPoint,
						  bottomRightPoint, topRightPoint, dimCorrected, dimCorrected);

				corners = new ResultPoint[] { topLeftPoint, bottomLeftPoint, bottomRightPoint, topRightPoint };
			}
			else // not square
			{
				// Unlike the square branch, each side is divided by its own expected module count:
				// infoDim along the bottom edge and codesDim along the left edge.
				float vCodesWidth = (float) MathUtils.round(ResultPoint.distance(bottomLeftPoint, bottomRightPoint)) / infoDim;
				float codesWidth2 = MathUtils.round(ResultPoint.distance(topLeftPoint, topRightPoint));
				ResultPoint pS = new ResultPoint((topRightX - topLeftX) / codesWidth2 * vCodesWidth + topRightX,
						  vCodesWidth * ((topRightY - topLeftY) / codesWidth2) + topRightY);

				float vInfoLength = (float) MathUtils.round(ResultPoint.distance(bottomLeftPoint, topLeftPoint)) / codesDim;
				float infoHeight = MathUtils.round(ResultPoint.distance(bottomRightPoint, topRightPoint));
				ResultPoint pC = new ResultPoint((topRightX - bottomRightX) / infoHeight * vInfoLength + topRightX,
						  vInfoLength * ((topRightY - bottomRightY) / infoHeight) + topRightY);

				ResultPoint pV = null;
				if (detector.isValid(pS))
				{
					pV = pS;
					if (detector.isValid(pC))
					{
						// Keep the candidate whose transition counts best match the expected dimensions
						int errorS = Math.abs(infoDim - detector.transitionsBetween(topLeftPoint, pS).c)
								  + Math.abs(codesDim - detector.transitionsBetween(bottomRightPoint, pS).c);
						int errorC = Math.abs(infoDim - detector.transitionsBetween(topLeftPoint, pC).c)
								  + Math.abs(codesDim - detector.transitionsBetween(bottomRightPoint, pC).c);
						// Example: with infoDim 16 and codesDim 36, if pS yields 16 and 35 its
						// error is 1, so pC must score 0 to replace it. A tie keeps pS.
						if (errorS > errorC)
						{
							pV = pC;
						}
					}
				}
				else if (detector.isValid(pC))
				{
					pV = pC;
				}
				if (pV != null)
				{
					topRightPoint = pV;
				}

				lengthAPair = detector.transitionsBetween(topLeftPoint, topRightPoint);
				lengthCPair = detector.transitionsBetween(bottomRightPoint, topRightPoint);
				lengthA = lengthAPair.c;
				lengthC = lengthCPair.c;

				// Dimensions are recomputed from the refined corner and rounded up to even,
				// without the +2 used for the earlier shape test.
				dimColor = ((lengthC & 1) == 1) ? lengthC + 1 : lengthC;
				dimLength = ((lengthA & 1) == 1) ? lengthA + 1 : lengthA;
				matrixBits = Detector.sampleGrid(detector.a, topLeftPoint, bottomLeftPoint,
						  bottomRightPoint, topRightPoint, dimLength, dimColor);

				corners = new ResultPoint[] { topLeftPoint, bottomLeftPoint, bottomRightPoint, topRightPoint };
			}
			// The pure path returns no points; here the four refined corners become the result
			// points.
			decoderResult = localDecoder.decode(matrixBits);
			centroids = corners;
		}

		ScanResult result = new ScanResult(decoderResult.text, decoderResult.rawBytes,
				  centroids, BarcodeFormat.DATA_MATRIX);
		List<?> byteSegments = decoderResult.byteSegments;
		// Metadata entries are added only when the decoder supplied them.
		if (byteSegments != null)
			result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		String ecLevel = decoderResult.ecLevel;
		if (ecLevel != null)
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		return result;
	}
}
