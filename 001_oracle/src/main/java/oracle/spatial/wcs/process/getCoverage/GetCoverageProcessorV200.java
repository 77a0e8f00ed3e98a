/*
 * Handles a WCS 2.0 GetCoverage request through one shared stateless instance. It checks the
 * coverage id and media type first. Then it loads the coverage, resolves the trim and slice
 * subsets into Dim bounds and chooses an output format. The coverage is always released, even when
 * encoding fails.
 */
package oracle.spatial.wcs.process.getCoverage;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.getCoverage.GetCoverageRequestV200;
import oracle.spatial.wcs.dao.Coverage;
import oracle.spatial.wcs.dao.DAOFactory;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.servlet.WCSResponseInterface;
import oracle.spatial.wcs.util.Util;

public class GetCoverageProcessorV200 implements Processor {

	private static final String EMPTY_COV_ID = "wcs:CoverageId is Empty";
	private static final String FIXED_MEDIA_TYPE = "multipart/related";
	private static final String FORMAT_GML = "application/gml+xml";
	private static final String FORMAT_ERROR_MESSAGE = "Unrecognized format";

	private static final String FORMAT_ELEMENT = "wcs:format";

	private static final GetCoverageProcessorV200 instance = generateInstance();

	private static GetCoverageProcessorV200 generateInstance() {
		return new GetCoverageProcessorV200();
	}

	/**
	 * The constructor is private, so getInstace() is the only way to get a processor.
	 */
	private GetCoverageProcessorV200() {

	}

	public static GetCoverageProcessorV200 getInstace() {
		return instance;
	}

	@Override
	public void process(WCSRequest wcsRequest, WCSResponseInterface wcsri)
			throws OWSException {
		GetCoverageRequestV200 getCoverageRequest = (GetCoverageRequestV200) wcsRequest;
		String coverageId = getCoverageRequest.getCoverageId();
		// An empty coverage id is reported as NoSuchCoverage before any lookup is made.
		if (Util.isEmpty(coverageId)) {
			throw ExceptionHandler.getOWSException(
					ExceptionHandler.Exception.NoSuchCoverage, EMPTY_COV_ID);
		}
		String mediaType = getCoverageRequest.getMediaType();
		// The media type may be absent. If it is present, it must exactly equal
		// "multipart/related", matched case-sensitively.
		if (mediaType != null && !FIXED_MEDIA_TYPE.equals(mediaType)) {
			throw ExceptionHandler.getOWSException(
					"If present this parameter shall contain a MIME type identifier of fixed value \"multipart/related\"",
					ExceptionHandler.Exception.InvalidParameterValue, "wcs:MediaType");
		}
		Coverage coverage = null;
		try {
			coverage = DAOFactory.getDAOInstance().getCoverage(coverageId);
			Dim[] resolvedBoundaryDimensions = coverage
					.processTrimAndSlice(getCoverageRequest);

			String format = getCoverageRequest.getFormat();
			// With no requested format, the coverage's native format is used, and it must still
			// pass the GML check below.
			if (Util.isEmpty(format)) {
				format = coverage.getNativeFormat();
			}
			processFormat(format, coverage, resolvedBoundaryDimensions, wcsri);
		} finally {
			if (coverage != null) {
				coverage.release();
			}
		}

	}

	private static void processFormat(String format, Coverage coverage,
			Dim[] resolvedBoundaryDimensions, WCSResponseInterface wcsri)
			throws OWSException {
		// Only application/gml+xml is encoded, matched case-insensitively. Any other format,
		// including a non-GML native format, fails with NoApplicableCode.
		if (FORMAT_GML.equalsIgnoreCase(format)) {
			GMLEncodeFormat.generateResponse(coverage,
					resolvedBoundaryDimensions, wcsri);
		} else {
			throw ExceptionHandler.getOWSException(FORMAT_ERROR_MESSAGE,
					ExceptionHandler.Exception.NoApplicableCode, FORMAT_ELEMENT);
		}

	}

}
