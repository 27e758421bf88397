/*
 * Renders a screen that lists the app's third-party libraries, read from AboutLibraries metadata,
 * with each library's authors, license buttons and link. It can also show a license's text in a
 * scrollable dialog. licenseScreen converts the java URI callback to an Android Uri and hands the
 * library list to licenseList, which owns a saveable dialog state holder. Tapping a license that
 * has content stores its name and text in that holder, which makes contentDialog render; a license
 * with only a URI goes to the link callback instead.
 */
package app.license

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext
import jp.co.alvador.snowpeak.R
import java.net.URI

/**
 * getOrNull turns a failed parse into a null uri rather than an exception.
 */
private val dummyLicense = Library.License(
	"Dummy License",
	"This is the Dummy License Agreement\n\n1. Introduction\n\n" + "text ".repeat(999),
	"https://example.com".toParseURI().getOrNull()
)

@Composable
private fun rememberContentDialogState(state: LibraryStateHolder.State? = null): LibraryStateHolder {
	// The Saver keeps name and content as a two-element list; if either is null, restore returns
	// null and rememberSaveable runs the init block instead, so no open dialog comes back after
	// recreation.
	return rememberSaveable(
		saver = Saver(
			save = {
				listOf(
					it.getState()?.name,
					it.getState()?.content,
				)
			},
			restore = {
				val name = it[0] ?: return@Saver null
				val content = it[1] ?: return@Saver null
				LibraryStateHolder(
					LibraryStateHolder.State(
						name,
						content,
					)
				)
			}
		)
	) {
		LibraryStateHolder(state)
	}
}

@Composable
private fun contentDialog(
	state: LibraryStateHolder,
	properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
	// Nothing is composed while the holder has no state, so the dialog appears only after
	// setState.
	val dialogContent = state.getState() ?: return

	// Dismissing by back press or an outside tap calls clear, while the close button below calls
	// hide.
	Dialog(onDismissRequest = state::clear, properties = properties) {

		val screenConfig = LocalConfiguration.current
		// With usePlatformDefaultWidth off, this Box caps the size itself: a 360dp-wide,
		// 800dp-tall screen gives at most 312dp by 672dp.
		Box(
			modifier = Modifier
				.widthIn(max = screenConfig.screenWidthDp.dp - 48.dp)
				.heightIn(max = screenConfig.screenHeightDp.dp - 128.dp)
				.background(colorResource(R.color.base_background)),
			contentAlignment = Alignment.TopStart,
		) {
			Column(
				horizontalAlignment = Alignment.Start,
			) {
				Spacer(Modifier.height(44.dp))

				Text(
					dialogContent.name,
					modifier = Modifier
						.padding(horizontal = 30.dp)
						.align(Alignment.CenterHorizontally),
					color = colorResource(R.color.base_text_color),
					fontSize = 20.sp,
					fontWeight = FontWeight.Bold,
				)

				Spacer(Modifier.height(32.dp))

				val scrollState = rememberScrollState()

				// The dividers take the border color only when the text overflows and can scroll
				// in some direction; otherwise they are drawn uncolored.
				val hrColor =
					if (scrollState.canScrollBackward || scrollState.canScrollForward) colorResource(R.color.base_border)
					else Color.Unspecified

				Divider(color = hrColor)
				// weight with fill=false lets the text take only the space left by the fixed
				// title, spacers and button within the capped height. Long text then scrolls
				// instead of pushing the button off, while short text keeps its natural height.
				Text(
					dialogContent.content,
					modifier = Modifier
						.verticalScroll(scrollState)
						.padding(horizontal = 30.dp, vertical = 8.dp)
						.weight(1f, fill = false),
					color = colorResource(R.color.base_text_color),
					fontSize = 12.sp,
					lineHeight = 16.sp,
				)
				Divider(color = hrColor)

				Spacer(Modifier.height(32.dp))

				Box(
					modifier = Modifier
						.padding(horizontal = 30.dp)
						.heightIn(min = 40.dp)
						.fillMaxWidth()
						.background(colorResource(R.color.base_button_bg))
						.clickable(onClick = state::hide),
					contentAlignment = Alignment.Center,
				) {

					Text(
						text = stringResource(R.string.dialog_close),
						color = colorResource(R.color.base_background),
						fontSize = 14.sp,
						fontWeight = FontWeight.Bold,
					)
				}

				Spacer(Modifier.height(32.dp))
			}
		}
	}
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun drawLibraryItem(
	library: Library,
	onLicenseClick: (Library.License) -> Unit,
	onUriClick: (URI) -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
	) {
		Text(
			text = library.name,
			color = colorResource(R.color.base_text_color),
			fontSize = 16.sp,
			fontWeight = FontWeight.Bold,
			lineHeight = 24.sp,
		)

		if (library.authors.isNotEmpty()) {
			Spacer(Modifier.height(4.dp))
			FlowRow {
				// Each author is a separate Text so FlowRow can wrap between names; for ["A","B"]
				// the separator follows "A" but not "B".
				for ((index, author) in library.authors.withIndex()) {
					val separator = stringResource(R.string.author_split_symbol)
					Text(
						text = author + (if (index >= library.authors.lastIndex) "" else separator),
						color = colorResource(R.color.base_text_color),
						fontSize = 12.sp,
					)
				}
			}
		}

		if (library.licenses.isNotEmpty()) {
			Spacer(Modifier.height(8.dp))
			FlowRow(
				horizontalArrangement = Arrangement.spacedBy(8.dp),
			) {
				for (license in library.licenses) {
					// A license with neither content nor uri is drawn with the disabled background
					// and ignores taps.
					val isEnable = license.content != null || license.uri != null
					Box(
						modifier = Modifier
							.padding(top = 8.dp)
							.background(if (isEnable) colorResource(R.color.base_button_bg) else colorResource(R.color.base_button_bg_disable))
							.clickable(
								enabled = isEnable
							) { onLicenseClick(license) }
							.padding(horizontal = 12.dp, vertical = 8.dp),
						contentAlignment = Alignment.TopStart,
					) {
						Text(
							text = license.name,
							color = colorResource(R.color.base_background),
							fontSize = 12.sp,
						)
					}
				}
			}
		}

		// The link shows the URI's string form and passes the same URI to onUriClick.
		if (library.uri != null) {
			Spacer(Modifier.height(8.dp))
			Text(
				text = library.uri.toString(),
				modifier = Modifier.clickable { onUriClick(library.uri) },
				color = colorResource(R.color.base_link_color),
				fontSize = 12.sp,
				textDecoration = TextDecoration.Underline,
				lineHeight = 18.sp,
			)
		}
	}
}

@Composable
fun licenseScreen(
	onClosePressed: () -> Unit,
	onUriClick: (Uri) -> Unit = {},
) {
	// The java URI is re-parsed from its string into an Android Uri for the caller's callback.
	licenseList(rememberLibraries(), onClosePressed, { onUriClick(Uri.parse(it.toString())) })
}

@Composable
private fun licenseList(
	libraries: List<Library>,
	onClosePressed: () -> Unit,
	onUriClick: (URI) -> Unit,
) {
	// Called without an argument, the holder starts empty, so no dialog shows on first
	// composition.
	val licenseState = rememberContentDialogState()

	Scaffold(
		topBar = {
			TopAppBar(
				windowInsets = WindowInsets.statusBars,
				elevation = 0.dp,
			) {
				Box(
					modifier = Modifier
						.fillMaxWidth()
						.height(44.dp),
				) {

					Icon(
						painterResource(R.drawable.ic_close),
						contentDescription = "Back",
						modifier = Modifier
							.align(Alignment.CenterStart)
							.offset(x = 20.dp)
							.size(26.dp)
							.clickable(onClick = onClosePressed),
					)
					Text(
						stringResource(R.string.title_licenses),
						modifier = Modifier.align(Alignment.Center),
						color = colorResource(R.color.base_text_color),
						fontSize = 18.sp,
						fontFamily = FontFamily(
							Font(R.font.text_font_bold)
						),
						maxLines = 1,
					)
				}
			}
		}
	) { innerPadding ->
		LazyColumn(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					top = innerPadding.calculateTopPadding(),
				),
			contentPadding = WindowInsets.navigationBars.asPaddingValues(),
		) {
			for ((index, item) in libraries.withIndex()) {

				// Every library gets a divider item with a distinct key, but the first one is
				// empty, so lines appear only between libraries.
				item(key = "divider" + "$index") {
					if (index > 0) {
						Divider(color = colorResource(R.color.base_border))
					}
				}

				// LazyColumn keys must be unique, so two libraries with the same id cannot both be
				// listed.
				item(key = item.id) {
					drawLibraryItem(
						item,
						onLicenseClick = {
							if (it.content != null) {
								licenseState.setState(it.name, it.content)
							} else if (it.uri != null) {
								onUriClick(it.uri)
							}
						},
						onUriClick = onUriClick,
						Modifier.padding(16.dp)
					)
				}
			}
		}
	}

	// The dialog is composed beside the Scaffold, so it overlays the whole screen when the holder
	// has state.
	contentDialog(licenseState)
}

@Composable
private fun rememberLibraries(): List<Library> {
	val context = LocalContext.current
	// Keyed on the context, the metadata is read and wrapped once and rebuilt only when the
	// context changes.
	return remember(context) {
		Libs.Builder()
			.withContext(context)
			.build()
			.libraries
			.map { Library(it) }
	}
}

/**
 * runCatching turns both the emptiness check's IllegalStateException and the URI constructor's
 * syntax error into a failed Result, so callers never see a thrown exception.
 */
private fun String.toParseURI(): Result<URI> = runCatching {
	check(isNotEmpty()) { "toParseURI requires a non-empty String." }
	URI(this)
}
