package plot;

/**
 * Static tables that turn a well status code into a map symbol. status[j][0] is the code as the
 * well list's status field carries it and status[j][1] its description; iStatus[j] is the symbol
 * number (0 to 13) that gridPlotMapping.drawWellSymbol draws for it, and symbols[n] describes
 * symbol n for the legend. gridPlotMapping.setWellSymbol reads exactly 43 rows, so status and
 * iStatus hold 43 rows and must stay the same length. Codes are matched with equals, so they are
 * case sensitive, and each code appears once. Symbols follow drawWellSymbol's shapes: green is oil,
 * red is gas, black is no production and blue is water or other; a filled circle is producing, a
 * half-filled one is no longer producing, a crosshair marks plugged and a diagonal marks
 * injection, shut in or temporarily abandoned. Unlisted codes keep symbol 0.
 */
public class plotWellStatusStruct {

	//=========================================================
	//status code and description, one row per code
	//=========================================================
	public static final String status[][] = {
		{"LOC",     "Location"},
		{"INTENT",  "Intent to drill"},
		{"PERMIT",  "Permitted well"},
		{"DRLG",    "Drilling"},
		{"UNK",     "Unknown status"},

		{"D&A",     "Dry and abandoned"},
		{"DRY",     "Dry hole"},
		{"ABD",     "Abandoned"},
		{"P&A",     "Plugged and abandoned"},
		{"INJ-P&A", "Injection well, plugged and abandoned"},
		{"SWD-P&A", "Salt water disposal well, plugged and abandoned"},
		{"EOR-P&A", "Enhanced recovery well, plugged and abandoned"},
		{"OBS-P&A", "Observation well, plugged and abandoned"},
		{"WTR-P&A", "Water well, plugged and abandoned"},
		{"JUNK",    "Junked and abandoned"},

		{"OIL-P&A", "Oil well, plugged and abandoned"},
		{"OIL-ABD", "Oil well, abandoned"},

		{"GAS-P&A", "Gas well, plugged and abandoned"},
		{"GAS-ABD", "Gas well, abandoned"},
		{"CBM-P&A", "Coal bed methane well, plugged and abandoned"},

		{"O&G-P&A", "Oil and gas well, plugged and abandoned"},
		{"O&G-ABD", "Oil and gas well, abandoned"},

		{"OIL",     "Oil well"},

		{"GAS",     "Gas well"},
		{"CBM",     "Coal bed methane well"},
		{"GAS-STG", "Gas storage well"},

		{"O&G",     "Oil and gas well"},

		{"INJ",     "Injection well"},
		{"SWD",     "Salt water disposal well"},
		{"EOR",     "Enhanced oil recovery injection well"},
		{"CO2-INJ", "CO2 injection well"},
		{"GAS-INJ", "Gas injection well"},

		{"OIL-SI",  "Oil well, shut in"},
		{"OIL-TA",  "Oil well, temporarily abandoned"},

		{"GAS-SI",  "Gas well, shut in"},
		{"GAS-TA",  "Gas well, temporarily abandoned"},

		{"O&G-SI",  "Oil and gas well, shut in"},
		{"O&G-TA",  "Oil and gas well, temporarily abandoned"},

		{"OBS",     "Observation well"},
		{"MON",     "Monitoring well"},

		{"WTR",     "Water supply well"},
		{"STRAT",   "Stratigraphic test"},
		{"OTHER",   "Other"}
	};

	//=========================================================
	//symbol number for each row of status
	//=========================================================
	public static final int iStatus[] = {
		0, 0, 0, 0, 0,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		2, 2,
		3, 3, 3,
		4, 4,
		5,
		6, 6, 6,
		7,
		8, 8, 8, 8, 8,
		9, 9,
		10, 10,
		11, 11,
		12, 12,
		13, 13, 13
	};

	//=========================================================
	//legend description for each symbol number 0 to 13
	//=========================================================
	public static final String symbols[] = {
		"Location, permit or unknown",                 //0  black circle
		"Dry and abandoned, plugged service well",     //1  black circle and crosshair
		"Oil well, plugged and abandoned",             //2  green half-filled circle and crosshair
		"Gas well, plugged and abandoned",             //3  red circle, crosshair and upper diagonals
		"Oil and gas well, plugged and abandoned",     //4  green half-filled, crosshair and upper diagonals
		"Oil well",                                    //5  filled green circle
		"Gas well",                                    //6  red circle with radial lines
		"Oil and gas well",                            //7  filled green circle with radial lines
		"Injection or disposal well",                  //8  black circle and one diagonal
		"Oil well, shut in or temporarily abandoned",  //9  green half-filled, diagonal and crosshair
		"Gas well, shut in or temporarily abandoned",  //10 red circle, three diagonals and crosshair
		"Oil and gas well, shut in or temp. abandoned",//11 green half-filled, three diagonals and crosshair
		"Observation or monitoring well",              //12 blue circle with cross, zero thickness
		"Water supply, stratigraphic test or other"    //13 blue square
	};

	//=========================================================
	//constructor, the tables are static so there is nothing to set
	//=========================================================
	public plotWellStatusStruct() {
	}

}
