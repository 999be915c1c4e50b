/*
 * Fetches well headers and fluid level records from fixed web service endpoints, each through a
 * reader built in its URL mode. Both methods follow one pattern: they process the endpoint and
 * read the reader's error text. If that text is non-empty they show a modal Swing error dialog.
 * They then return whatever the reader produced.
 */
package grid.io;

import fluid.fluidListStruct;
import fluid.io.ReadFluidLevelDataXMLFile;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;

public class gridIORead
{
    public gridIORead() {}

    //~--- get methods ----------------------------------------------------------

    // Read Well Data from the database.
    public static iqstratHeadersListStruct readWellData()
    {
        iqstratHeadersListStruct WellData = null;
        String                   sMsg     = null;

        ReadHeadersXMLFile Tmp =
            new ReadHeadersXMLFile(ReadHeadersXMLFile.URL);

        WellData = Tmp.Process(
            "http://gridserver.example/ords/iqstrat.co2_gridding_fluid_pkg.getWellXML");
        sMsg = Tmp.GetError();

        // The dialog only informs: the method still returns the reader's result, so callers must
        // judge that result themselves.
        if (sMsg.length() > 0)
        {
            javax.swing.JOptionPane.showMessageDialog(null, sMsg, "ERROR",
                    javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        return (WellData);
    }

    // Read Fluid Level Data from the database.
    public static fluidListStruct readFluidLevelData()
    {
        fluidListStruct FluidData = null;
        String          sMsg      = null;

        ReadFluidLevelDataXMLFile Tmp =
            new ReadFluidLevelDataXMLFile(ReadFluidLevelDataXMLFile.URL);

        // Same pattern as readWellData, with a different reader type and endpoint.
        FluidData =
                Tmp
                    .Process("http://gridserver.example/ords/iqstrat.co2_gridding_fluid_pkg.getDateXML");
        sMsg = Tmp.GetError();

        if (sMsg.length() > 0)
        {
            javax.swing.JOptionPane.showMessageDialog(null, sMsg, "ERROR",
                    javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        return (FluidData);
    }
}
