/*
 * Names the two quantities a bar chart can be set up to show.
 */
package app.chart

/** What a bar chart counts: it picks the axis suffix and the marker of configureBarChart. */
enum class ChartType {
    PENCILCASE_OPEN_COUNT,
    STUDY_MACHINE_STUDY_LENGTH
}
