/*
 * Gives the coverage DAO: coverages are the rows of MDSYS.WCS_COVERAGE$ (ID, COVERAGE_ID,
 * RDT_TABLE_NAME, RASTER_ID, SRSNAME, ROW_LABEL, ROW_UOM, COL_LABEL, COL_UOM, NATIVE_FORMAT),
 * read on the admin connection.
 */
package oracle.spatial.wcs.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.util.DBUtil;

/**
 * Coverage DAO factory.
 */
public class DAOFactory
{
  /**
   * One DAO instance is shared by every caller. CoverageDAO keeps no fields, and each query asks
   * DBUtil for its own admin connection.
   */
  private static final DAOInterface instance = new CoverageDAO();

  public static DAOInterface getDAOInstance()
  {
    return instance;
  }

  /**
   * Reads coverages by id; an unknown id raises NoSuchCoverage.
   */
  static class CoverageDAO implements DAOInterface
  {
    private static final String ALL = "SELECT * FROM MDSYS.WCS_COVERAGE$ ORDER BY ID";
    /**
     * ALL has no placeholder, but ONE has a single one, and query binds the id to it.
     */
    private static final String ONE = "SELECT * FROM MDSYS.WCS_COVERAGE$ WHERE COVERAGE_ID = ?";

    public Coverage[] getAllCoverages() throws OWSException
    {
      return query(ALL, null);
    }

    public Coverage getCoverage(String coverageId) throws OWSException
    {
      Coverage[] c = query(ONE, coverageId);
      // An id that matches no row raises NoSuchCoverage with that id. When rows match, the first
      // one read is returned.
      if (c.length == 0)
        throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.NoSuchCoverage, coverageId);
      return c[0];
    }

    public Coverage[] getCoverages(String[] coverageIds) throws OWSException
    {
      // The output keeps the order of the ids, and a repeated id is looked up again. The first
      // unknown id ends the loop with NoSuchCoverage, so no partly filled array is returned. An
      // empty input array gives an empty result without touching the database.
      Coverage[] out = new Coverage[coverageIds.length];
      for (int i = 0; i < out.length; i++)
        out[i] = getCoverage(coverageIds[i]);
      return out;
    }

    private Coverage[] query(String sql, String id) throws OWSException
    {
      Connection c = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      try
      {
        c = DBUtil.getInstance().getAdminConnection();
        ps = c.prepareStatement(sql);
        // getAllCoverages passes a null id, so nothing is bound for ALL.
        if (id != null)
          ps.setString(1, id);
        rs = ps.executeQuery();
        List<Coverage> l = new ArrayList<Coverage>();
        while (rs.next())
          l.add(new Coverage(rs));
        return l.toArray(new Coverage[l.size()]);
      }
      catch (SQLException e)
      {
        // Any SQLException becomes a NoApplicableCode OWSException, including a failure to
        // connect.
        throw ExceptionHandler.getNoApplicableCodeException(e);
      }
      finally
      {
        // Objects are closed in the reverse order of opening. Each close ignores null, so a
        // failure partway still releases what was opened.
        DBUtil.close(rs);
        DBUtil.close(ps);
        DBUtil.close(c);
      }
    }
  }
}
