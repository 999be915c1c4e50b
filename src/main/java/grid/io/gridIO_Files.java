/*
 * Saves a gridding plot image and writes an HTML report beside it, then opens the report in the
 * system browser; getHomeDir supplies a default directory. createImage writes <name>.png, and
 * createHTML writes <name>.html, whose img tag names that file relatively, so both calls need the
 * same directory and base name. createHTML passes one growing string through four private helpers
 * in a fixed order, each appending a titled table. The helpers treat a red, green or blue index of
 * -1 or lower as an unused channel; any other index is a row of the fluid curve table.
 */
package grid.io;

import fluid.fluidStandardTools;

import grid.math.gridParametersStruct;
import grid.plot.gridPlotMappingStruct;

import iqstrat.iqstratHeadersListStruct;

import java.awt.image.BufferedImage;
import java.io.File;

import util.BrowserControl;
import util.utilFileIO;
import util.utilImageIO;

/**
 * Holds only static methods; instances carry no state.
 */
public class gridIO_Files
{
    public gridIO_Files() {}

    //~--- get methods ----------------------------------------------------------

    // Returns the canonical path of the user's home directory.
    public static String getHomeDir()
    {
        // Callers get this empty string if the home directory cannot be resolved.
        String   sHome = "";
        File     File  = null;
        String   sMsg  = null;

        try
        {
            // Two failures land in the catch below: a missing user.home property makes the File
            // constructor throw, and a failed canonical resolution throws an IOException. The
            // catch prints the trace and shows an error dialog instead of rethrowing.
            File  = new File(System.getProperty("user.home"));
            sHome = new String(File.getCanonicalPath());
        }
        catch (Exception Err)
        {
            Err.printStackTrace();

            // The message names the method, so the dialog shows where the failure happened.
            sMsg = new String("gridIO_Files.getHomeDir()\n " + Err.toString());
            javax.swing.JOptionPane.showMessageDialog(null, sMsg, "ERROR",
                    javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        return (sHome);
    }

    // Creates an image file of the plot in the specified directory.
    // The image file name is based on the output HTML file name
    public static void createImage(String sDir, String sFileName,
                                   BufferedImage Img)
    {
        // sFileName is a base name: the .png suffix is added here, and createHTML adds .html to
        // the same base and points its img tag at this file.
        String        sFullPath = sDir + "/" + sFileName + ".png";
        utilImageIO   ImageIO   = null;

        ImageIO = new utilImageIO(Img);
        ImageIO.save(sFullPath);
        // Nulling the parameter only drops this method's reference; the caller's image is
        // untouched.
        Img     = null;
        ImageIO = null;
    }

    // Creates an HTML file at the location of your choosing.
    // Lists griding parameters and the actual wells and their associated data
    // values to check for outliers.
    public static void createHTML(String sDir, String sFileName,
                                  iqstratHeadersListStruct Wells,
                                  gridParametersStruct Params,
                                  gridPlotMappingStruct Plot)
    {
        boolean       bOpen    = false;
        String        sBuffer  = "";
        // The report is named from the same base as the image, so the matching createImage call
        // must use the same sDir and sFileName for the picture to appear.
        String        sHTMLNm  = sFileName + ".html";
        utilFileIO    FileIO   = null;

        // Construct the HTML
        sBuffer = new String(sBuffer + "<html>\n");
        sBuffer = new String(sBuffer + "  <head>\n");
        sBuffer = new String(sBuffer + "    <title>Gridding Plot</title>\n");
        sBuffer = new String(sBuffer + "  </head>\n");
        sBuffer = new String(sBuffer + "  <body>\n");
        sBuffer = new String(sBuffer + "    <p>\n");
        // A relative src makes the browser look for the PNG in the report's own directory.
        sBuffer = new String(sBuffer + "    <img src=\"" + sFileName
                             + ".png\">\n");
        // Each helper receives the page so far with a paragraph tag appended and returns it
        // extended by one section; reordering these calls reorders the sections on the page.
        sBuffer = AddWellList(new String(sBuffer + "    <p>\n"), Wells, Plot);
        sBuffer = AddStatisticsData(new String(sBuffer + "    <p>\n"), Plot);
        sBuffer =
            AddGriddingParameterData(new String(sBuffer + "    <p>\n"),
                                     Params);
        sBuffer = AddPlotLimitsData(new String(sBuffer + "    <p>\n"), Plot);
        sBuffer = new String(sBuffer + "  </body>\n");
        sBuffer = new String(sBuffer + "</html>\n");

        // Now save the HTML message to a file
        FileIO = new utilFileIO();
        // The whole page is built in memory first and written with a single Write call.
        FileIO.Open(1, 1, sDir, sHTMLNm);
        FileIO.Write(sBuffer);

        if (bOpen == false)
        {
            FileIO.Close();
        }

        FileIO.delete();

        // Load the file
        FileIO     = null;
        // The browser is opened only after the file has been written and closed; the platform
        // separator joins directory and name.
        BrowserControl.displayURL(sDir + File.separator + sHTMLNm);
    }

    // Lists all wells found in the gridding with their plotted data values.
    private static String AddWellList(String sBuffer,
            iqstratHeadersListStruct Wells, gridPlotMappingStruct Plot)
    {
        int    iWell  = 0;
        int    i      = 0;

        // Produces one header row and then one row per well. The header always has eight cells: a
        // row number column, four identity columns and one value column per colour channel.
        sBuffer = new String(sBuffer
                             + "    <CENTER><H3> Oil &amp; Gas Well Data "
                             + "</H3></CENTER>\n");
        sBuffer = new String(sBuffer + "<CENTER><TABLE BORDER=\"0\"      \n"
                             + "               CELLPADDING=\"2\" \n"
                             + "               CELLSPACING=\"2\" \n"
                             + "               WIDTH = \"100%\">  \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        // The empty first header cell sits above the row number column.
        sBuffer = new String(sBuffer + "  <TD></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>API Number</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Well Name</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Latitude</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Longitude</B></TD>");

        // RED
        if (Plot.iRed > -1)
        {
            // An unused channel still gets a column, headed Data, so the column count does not
            // depend on how many channels are mapped.
            sBuffer = new String(sBuffer + "  <TD><B>"
                                 + fluidStandardTools.CURVES[Plot.iRed][fluidStandardTools._C_MNEM]
                                 + "</B></TD>");
        }
        else
        {
            sBuffer = new String(sBuffer + "  <TD><B>Data</B></TD>");
        }

        // Green
        if (Plot.iGreen > -1)
        {
            sBuffer = new String(sBuffer + "  <TD><B>"
                                 + fluidStandardTools.CURVES[Plot.iGreen][fluidStandardTools._C_MNEM]
                                 + "</B></TD>");
        }
        else
        {
            sBuffer = new String(sBuffer + "  <TD><B>Data</B></TD>");
        }

        // BLUE
        if (Plot.iBlue > -1)
        {
            sBuffer = new String(sBuffer + "  <TD><B>"
                                 + fluidStandardTools.CURVES[Plot.iBlue][fluidStandardTools._C_MNEM]
                                 + "</B></TD>");
        }
        else
        {
            sBuffer = new String(sBuffer + "  <TD><B>Data</B></TD>");
        }

        sBuffer = new String(sBuffer + "  </TR> \n");

        // With no well list, the table keeps only its header row.
        if ((Wells != null) && (Plot != null))
        {

            // Add all the well header records to the buffer
            for (i = 0; i < Wells.iCount; i++)
            {
                sBuffer = new String(sBuffer + "  <TR> \n");
                // This cell is the zero-based position in the well list, not a value from the
                // data.
                sBuffer = new String(sBuffer + "  <TD>" + i + "</TD>");
                sBuffer = new String(sBuffer + "  <TD>" + Wells.stItem[i].sAPI
                                     + "</TD>");
                sBuffer = new String(sBuffer + "  <TD>" + Wells.stItem[i].sName
                                     + "</TD>");
                sBuffer = new String(sBuffer + "  <TD>"
                                     + Wells.stItem[i].dLatitude + "</TD>");
                sBuffer = new String(sBuffer + "  <TD>"
                                     + Wells.stItem[i].dLongitude + "</TD>");

                // Find the corresponding Plot record
                for (iWell = 0; iWell < Plot.iWells; iWell++)
                {
                    // Every plot record is tested, with no break on a match. A well matches when
                    // its name equals the lease name, or when its API number equals the plot's and
                    // that plot API is longer than two characters, which stops short placeholder
                    // values from pairing wells. A well with no match gets no value cells, and one
                    // matching two records gets six. Its row then has 5 or 11 cells instead of 8.
                    if (Wells.stItem[i].sName.equals(Plot.sLease[iWell])
                            || (Wells.stItem[i].sAPI.equals(Plot.sAPI[iWell])
                                && (Plot.sAPI[iWell].length() > 2)))
                    {

                        // RED
                        if (Plot.iRed > -1)
                        {
                            // The value comes from the matched plot record iWell, not from the
                            // well list position i.
                            sBuffer = new String(sBuffer + "  <TD>"
                                                 + Plot.dZR[iWell] + "</TD>");
                        }
                        else
                        {
                            // For an unused channel a blank cell keeps this well's value cells
                            // aligned under the three channel headers.
                            sBuffer = new String(sBuffer + "  <TD>&nbsp;</TD>");
                        }

                        // Green
                        if (Plot.iGreen > -1)
                        {
                            sBuffer = new String(sBuffer + "  <TD>"
                                                 + Plot.dZG[iWell] + "</TD>");
                        }
                        else
                        {
                            sBuffer = new String(sBuffer + "  <TD>&nbsp;</TD>");
                        }

                        // BLUE
                        if (Plot.iBlue > -1)
                        {
                            sBuffer = new String(sBuffer + "  <TD>"
                                                 + Plot.dZB[iWell] + "</TD>");
                        }
                        else
                        {
                            sBuffer = new String(sBuffer + "  <TD>&nbsp;</TD>");
                        }
                    }
                }

                sBuffer = new String(sBuffer + "  </TR> \n");
            }
        }

        sBuffer = new String(sBuffer + "</TABLE></CENTER> \n");
        // The trailing paragraph tag separates this section from the next, which createHTML also
        // prefixes with one.
        sBuffer = new String(sBuffer + "<P>");

        return (sBuffer);
    }

    // Lists the current statistics on variable that have been loaded
    // for the current parameters.
    private static String AddStatisticsData(String sBuffer,
            gridPlotMappingStruct Plot)
    {
        int      i      = 0;
        int      j      = 0;
        int      iTmp   = 0;
        int[]    iCurve = null;
        double   dTmp   = 0.00;
        String[][] stats = null;

        // Determine number of channels used.
        if (Plot.iRed > -1)
        {
            // Channels in use are counted first so the arrays below are sized exactly; red and
            // blue set with green at -1 gives two rows.
            iTmp++;
        }

        if (Plot.iGreen > -1)
        {
            iTmp++;
        }

        if (Plot.iBlue > -1)
        {
            iTmp++;
        }

        // Populate the iCurves array.
        iCurve = new int[iTmp];
        // Each stats row holds 10 entries: the mnemonic, the description, and then the eight
        // statistics in the order of the column headers (minimum, 5%, 25%, median, mean, 75%, 95%,
        // maximum).
        stats  = new String[iTmp][10];
        // iTmp is reset and reused as the fill position; after the three checks it again equals
        // the number of used channels and bounds both loops below.
        iTmp   = 0;

        // Indices are packed in red, green, blue order with unused channels skipped, so with green
        // unused iCurve holds the red index and then the blue one.
        if (Plot.iRed > -1)
        {
            iCurve[iTmp] = Plot.iRed;
            iTmp++;
        }

        if (Plot.iGreen > -1)
        {
            iCurve[iTmp] = Plot.iGreen;
            iTmp++;
        }

        if (Plot.iBlue > -1)
        {
            iCurve[iTmp] = Plot.iBlue;
            iTmp++;
        }

        // Determine the mnem and description of the channel
        for (i = 0; i < iTmp; i++)
        {

            // First two items are the mnem and curve description.
            stats[i][0] = new String(fluidStandardTools.CURVES[iCurve[i]][fluidStandardTools._C_MNEM]);
            stats[i][1] = new String(fluidStandardTools.CURVES[iCurve[i]][fluidStandardTools._C_DESC]);

            // Iterate through the next eight items.
            for (j = 2; j < 10; j++)
            {

                // Truncate this number to the hundredth.
                dTmp        = (int) (Plot.data[i][j - 2] * 100.00) / 100.00;
                // Plot.data is read by packed row i, not by colour, so its rows must follow
                // iCurve's order; its columns 0 to 7 fill stats columns 2 to 9. The preceding int
                // cast cuts toward zero rather than rounding: 12.3456 becomes 12.34 and -1.239
                // becomes -1.23, while values beyond about 21474836 clamp at the int limit. The
                // string uses Java's default double form, so 12 shows as 12.0 and values of ten
                // million or more appear in exponent form.
                stats[i][j] = new String("" + dTmp);
            }
        }

        // Determine the list style.
        sBuffer = new String(sBuffer
                             + "    <CENTER><H3> Data Statistics "
                             + "</H3></CENTER>\n");
        // When no channel is mapped, this table holds only its header row.
        sBuffer = new String(sBuffer + "<CENTER><TABLE BORDER=\"0\"      \n"
                             + "               CELLPADDING=\"2\" \n"
                             + "               CELLSPACING=\"2\" \n"
                             + "               WIDTH = \"100%\">  \n");

        // Display headers.
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer + "  <TD><B>MNEM</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Description</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Minimum</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>5%</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>25%</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Median</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Mean</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>75%</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>95%</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Maximum</B></TD>");
        sBuffer = new String(sBuffer + "  </TR> \n");

        // Display data
        for (i = 0; i < iTmp; i++)
        {
            sBuffer = new String(sBuffer + "  <TR> \n");
            // Every row writes all ten stats entries, so each statistic column is filled for every
            // mapped channel.
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][0] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][1] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][2] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][3] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][4] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][5] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][6] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][7] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][8] + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + stats[i][9] + "</TD>");
            sBuffer = new String(sBuffer + "  </TR> \n");
        }

        sBuffer = new String(sBuffer + "</TABLE></CENTER> \n");
        sBuffer = new String(sBuffer + "<P>");

        return (sBuffer);
    }

    // Create the list of griding parameters that have been set
    // up by the user.
    private static String AddGriddingParameterData(String sBuffer,
            gridParametersStruct Params)
    {
        // Writes two tables, each 650 pixels wide, from the parameter struct: first the grid
        // extent and size, then the search settings. Each row holds two label and value pairs, and
        // the numbers appear in Java's default formatting with no rounding.
        sBuffer = new String(sBuffer
                             + "    <CENTER><H3> Gridding Parameter &amp; "
                             + "Calculated Data </H3></CENTER>\n");
        sBuffer = new String(sBuffer + "<CENTER><TABLE BORDER=\"0\"      \n"
                             + "               CELLPADDING=\"2\" \n"
                             + "               CELLSPACING=\"2\" \n"
                             + "               WIDTH = \"650\">  \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer
                             + "  <TD COLSPAN=2><B>Grid Area Parameters"
                             + "</B></TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer + "  <TD>Minimum X in feet: "
                             + Params.dXMin + "</TD> \n");
        sBuffer = new String(sBuffer + "  <TD>Minimum Y in feet: "
                             + Params.dYMin + "</TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer + "  <TD>Maximum X in feet: "
                             + Params.dXMax + "</TD> \n");
        sBuffer = new String(sBuffer + "  <TD>Maximum Y in feet: "
                             + Params.dYMax + "</TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer + "  <TD>Number of Columns: "
                             + Params.iXCells + "</TD> \n");
        sBuffer = new String(sBuffer + "  <TD>Number of Rows: "
                             + Params.iYCells + "</TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        // The cell spans both columns, so the single spacing value gets a row of its own.
        sBuffer = new String(sBuffer + "  <TD COLSPAN=2>Minimum Grid Spacing: "
                             + Params.dCellSize + "</TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "</TABLE></CENTER> \n");
        sBuffer = new String(sBuffer + "<P>");
        // The second table has no padding or spacing and four columns, alternating a label cell
        // with its value cell.
        sBuffer = new String(sBuffer + "<CENTER><TABLE BORDER=\"0\"      \n"
                             + "               CELLPADDING=\"0\" \n"
                             + "               CELLSPACING=\"0\" \n"
                             + "               WIDTH = \"650\">  \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer
                             + "  <TD COLSPAN=\"4\"><B>Search Parameter "
                             + "Selection</B></TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer
                             + "  <TD>Inverse Distance Weighting Exponent: "
                             + "</TD> \n");
        sBuffer = new String(sBuffer + "  <TD>" + Params.dExponent + "</TD> "
                             + "\n");
        sBuffer = new String(sBuffer
                             + "  <TD>Maximum Distance to Nearest data "
                             + "point, ft: </TD> \n");
        sBuffer = new String(sBuffer + "  <TD>" + Params.dMaxDistTo1st
                             + "</TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer + "  <TD>Number of Nearest Neighbors: "
                             + "</TD> \n");
        sBuffer = new String(sBuffer + "  <TD>" + Params.iNeighbors + "</TD> "
                             + "\n");
        sBuffer = new String(sBuffer
                             + "  <TD>Maximum Search Radius, ft: </TD> \n");
        sBuffer = new String(sBuffer + "  <TD>" + Params.dMaxSearchRadius
                             + "</TD> \n");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "</TABLE></CENTER> \n");
        sBuffer = new String(sBuffer + "<P>");

        return (sBuffer);
    }

    // Create list of min/max data limits upon which the colorlith
    // plots were created.
    private static String AddPlotLimitsData(String sBuffer,
            gridPlotMappingStruct Plot)
    {
        // Unlike the other sections, this table has a visible border. A row is written only for
        // each channel whose index is above -1, so with no mapped channel the table holds just its
        // two header rows.
        sBuffer = new String(sBuffer
                             + "    <CENTER><H3> Colorlith Plot Limits "
                             + "</H3></CENTER>\n");
        sBuffer = new String(sBuffer + "<CENTER><TABLE BORDER=\"1\"      \n"
                             + "               CELLPADDING=\"2\" \n"
                             + "               CELLSPACING=\"2\" \n"
                             + "               WIDTH = \"100%\">  \n");

        // Display headers.
        sBuffer = new String(sBuffer + "  <TR> \n");
        // The first header row spans the three identifying columns and gives each limit two
        // columns, data value and colour value, matching the seven cells of the second header row.
        sBuffer = new String(sBuffer + "  <TD Colspan=3><B>&nbsp;</B></TD>");
        sBuffer = new String(sBuffer + "  <TH Colspan=2><B>Minimum</B></TH>");
        sBuffer = new String(sBuffer + "  <TH Colspan=2><B>Maximum</B></TH>");
        sBuffer = new String(sBuffer + "  </TR> \n");
        sBuffer = new String(sBuffer + "  <TR> \n");
        sBuffer = new String(sBuffer + "  <TD><B>MNEM</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Description</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Color</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>BrineData </B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Color Value</B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Brine Data </B></TD>");
        sBuffer = new String(sBuffer + "  <TD><B>Color Value</B></TD>");
        sBuffer = new String(sBuffer + "  </TR> \n");

        // RED
        if (Plot.iRed > -1)
        {
            sBuffer = new String(sBuffer + "  <TR> \n");
            sBuffer = new String(sBuffer + "  <TD>"
                                 + fluidStandardTools.CURVES[Plot.iRed][fluidStandardTools._C_MNEM]
                                 + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>"
                                 + fluidStandardTools.CURVES[Plot.iRed][fluidStandardTools._C_DESC]
                                 + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>RED</TD>");
            // Each row pairs the channel's minimum data limit with colour value 255 and its
            // maximum with 0; these colour numbers are fixed text here, not computed from the
            // limits.
            sBuffer = new String(sBuffer + "  <TD>" + Plot.dMinR + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>255</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + Plot.dMaxR + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>0</TD>");
            sBuffer = new String(sBuffer + "  </TR> \n");
        }

        // GREEN
        if (Plot.iGreen > -1)
        {
            // The green row follows red and precedes blue, so row order matches the channel order
            // of the statistics table.
            sBuffer = new String(sBuffer + "  <TR> \n");
            sBuffer = new String(sBuffer + "  <TD>"
                                 + fluidStandardTools.CURVES[Plot.iGreen][fluidStandardTools._C_MNEM]
                                 + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>"
                                 + fluidStandardTools.CURVES[Plot.iGreen][fluidStandardTools._C_DESC]
                                 + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>GREEN</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + Plot.dMinG + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>255</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + Plot.dMaxG + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>0</TD>");
            sBuffer = new String(sBuffer + "  </TR> \n");
        }

        // BLUE
        if (Plot.iBlue > -1)
        {
            // Blue comes last; any subset of the three channel rows may be present.
            sBuffer = new String(sBuffer + "  <TR> \n");
            sBuffer = new String(sBuffer + "  <TD>"
                                 + fluidStandardTools.CURVES[Plot.iBlue][fluidStandardTools._C_MNEM]
                                 + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>"
                                 + fluidStandardTools.CURVES[Plot.iBlue][fluidStandardTools._C_DESC]
                                 + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>BLUE</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + Plot.dMinB + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>255</TD>");
            sBuffer = new String(sBuffer + "  <TD>" + Plot.dMaxB + "</TD>");
            sBuffer = new String(sBuffer + "  <TD>0</TD>");
            sBuffer = new String(sBuffer + "  </TR> \n");
        }

        sBuffer = new String(sBuffer + "</TABLE></CENTER> \n");
        sBuffer = new String(sBuffer + "<P>");

        return (sBuffer);
    }
}
