/*
 * Builds the add-or-edit server form from the server held in the app view model, seeding local
 * field state from it and rebuilding that state when the server id or protocol changes. The
 * protocol string picks which fields are shown. Save hands every field state to
 * addServerSaveAction inside a coroutine, guarded by a saving flag. Three dialogs hang off the
 * form: an SMB LAN scan that fills in address and name, a Baidu authorization that stores a
 * refresh token, and a loading dialog shared by the connection test and saving. Helper composables
 * render labeled fields, switches and the SMB version menu.
 */
package net.fenriria.app.ui.network

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.baiduOAuthCodeExchangeFromApp
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.SMBVersion
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel
import net.fenriria.app.ui.widget.GeneralBackTopAppBar
import net.fenriria.app.ui.widget.LoadingDialog
import net.fenriria.app.ui.widget.MessageType

/**
 * Adds or edits the server held by [AppViewModel.server]. Its protocol picks the form: a Baidu
 * authorization for CymeVio, else address, account, password and port, with the SMB version, LAN
 * scan and connection test for SMB and the HTTPS and certificate switches for WebDAV. No server
 * or no stored protocol is treated as SMB.
 */
@Composable
fun AddServerScreen(
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    serverViewModel: ServerViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val serverState = viewModel.server.collectAsState()
    val server = serverState.value
    // A missing server, a null protocol or a blank protocol all become the SMB value.
    val protocol = server?.protocolType?.ifBlank { null } ?: ProtocolType.SMB.value
    // CymeVio and WebDAV match ignoring case, while the SMB check is an exact comparison.
    val isCymeVio = protocol.equals(ProtocolType.CymeVio.value, ignoreCase = true)
    val isWebDav = protocol.equals(ProtocolType.WebDAV.value, ignoreCase = true)
    val isSmb = protocol == ProtocolType.SMB.value
    // The fields are seeded again whenever the edited server or its protocol changes.
    val key = server?.id to protocol
    val name = remember(key) { mutableStateOf(server?.name.orEmpty()) }
    val ip = remember(key) { mutableStateOf(server?.ip.orEmpty()) }
    val account = remember(key) { mutableStateOf(server?.account.orEmpty()) }
    // For CymeVio the stored password slot holds the refresh token, so the visible password field
    // starts empty and the token seeds baiduRefreshToken instead.
    val password = remember(key) { mutableStateOf(if (isCymeVio) "" else server?.password.orEmpty()) }
    // 445 is the default whatever the protocol, as long as no port is stored.
    val port = remember(key) { mutableStateOf(server?.port?.ifBlank { null } ?: "445") }
    // valueOf throws on an empty or unknown name, and runCatching turns that into Auto. A server
    // without a stored version therefore shows Auto.
    val version = remember(key) {
        mutableStateOf(runCatching { SMBVersion.valueOf(server?.version.orEmpty()) }.getOrDefault(SMBVersion.Auto))
    }
    val https = remember(key) { mutableStateOf(server?.ssl ?: false) }
    val allowSelfSigned = remember(key) { mutableStateOf(server?.allowSelfSignedCertificate ?: false) }
    val baiduRefreshToken = remember(key) { mutableStateOf(if (isCymeVio) server?.password.orEmpty() else "") }
    // These dialog and progress flags are not keyed, so they survive a change of the edited
    // server.
    val showBaiduOAuth = remember { mutableStateOf(false) }
    val testingConnection = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val scanDialog = remember { mutableStateOf(false) }
    // This is recomputed on every recomposition from the typed address, so the labels and help
    // text switch as the user types.
    val isJianguoyun = ip.value.contains("jianguoyun.com", ignoreCase = true)

    Scaffold(
        topBar = {
            GeneralBackTopAppBar(
                title = stringResource(R.string.server_add_title),
                appHomeState = appHomeState,
                actions = {
                    TextButton(
                        enabled = !saving.value,
                        onClick = {
                            scope.launch {
                                // The flag disables the save button and shows the loading dialog.
                                // The finally block clears it even when saving throws, which keeps
                                // the button from staying locked.
                                saving.value = true
                                try {
                                    // The State object is passed rather than a snapshot of the
                                    // server, together with every field state and the protocol
                                    // chosen above.
                                    addServerSaveAction(
                                        protocol, serverViewModel, appHomeState, viewModel, context, serverState,
                                        baiduRefreshToken, name, ip, account, password, port, version, https,
                                        allowSelfSigned, remoteLibraryViewModel,
                                    )
                                } finally {
                                    saving.value = false
                                }
                            }
                        },
                    ) { Text(stringResource(R.string.save)) }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            LabeledField(R.string.server_name, R.string.server_name_placeholder, name)
            if (isCymeVio) {
                // Authorization counts as done when a non-blank refresh token is held, and a check
                // mark is then appended to the button label.
                val authorized = baiduRefreshToken.value.isNotBlank()
                Button(onClick = { showBaiduOAuth.value = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.baidu_oauth_title) + if (authorized) " \u2713" else "")
                }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(if (isWebDav) R.string.server_webdav_address else R.string.ip_address),
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier.weight(1f),
                    )
                    // The LAN scan link appears only for SMB, beside the address label.
                    if (isSmb) {
                        Text(
                            stringResource(R.string.smb_scan_action),
                            color = MaterialTheme.colors.primary,
                            modifier = Modifier.clickable { scanDialog.value = true },
                        )
                    }
                }
                // No title is passed because the row above already labels this field. The
                // placeholder switches between a URL hint for WebDAV and an IP hint otherwise.
                LabeledField(
                    null,
                    if (isWebDav) R.string.server_webdav_url_placeholder else R.string.server_ip_placeholder,
                    ip,
                )
                if (isWebDav) {
                    Text(
                        stringResource(
                            if (isJianguoyun) R.string.server_webdav_jianguoyun_help else R.string.server_webdav_generic_help,
                        ),
                        style = MaterialTheme.typography.caption,
                    )
                }
                // When the address names the Jianguoyun host, the account and password get that
                // service's labels and placeholders.
                LabeledField(
                    if (isJianguoyun) R.string.server_account_jianguoyun else R.string.account,
                    if (isJianguoyun) R.string.server_jianguoyun_account_placeholder else R.string.server_account_placeholder,
                    account,
                )
                LabeledField(
                    if (isJianguoyun) R.string.server_password_jianguoyun else R.string.password,
                    if (isJianguoyun) R.string.server_jianguoyun_password_placeholder else R.string.server_password_placeholder,
                    password,
                    isPassword = true,
                )
                LabeledField(R.string.port, R.string.server_port_placeholder, port, keyboardType = KeyboardType.Number)
                if (isSmb) {
                    SmbVersionSelector(version)
                    // The button stays disabled while testingConnection is true, and the test
                    // receives the current address, account, password and port states.
                    Button(
                        enabled = !testingConnection.value,
                        onClick = {
                            scope.launch {
                                testSmbConnection(viewModel, context, ip, testingConnection, account, password, port)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(stringResource(R.string.smb_test_connection)) }
                }
                // Both switches appear only for WebDAV, while their values are seeded for every
                // protocol.
                if (isWebDav) {
                    SwitchRow(R.string.server_webdav_use_https, https)
                    SwitchRow(R.string.server_webdav_allow_insecure_cert, allowSelfSigned)
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }

    // Choosing a host always overwrites the address, but it fills the name only when the name is
    // blank, so a typed name is kept.
    if (scanDialog.value) {
        SmbScanDialog(onDismiss = { scanDialog.value = false }) { host ->
            ip.value = host.ip
            if (name.value.isBlank()) name.value = host.name
            scanDialog.value = false
        }
    }

    if (showBaiduOAuth.value) {
        // The exchanger is remembered only while the dialog is in composition, so a new one is
        // built each time the dialog opens.
        val exchange = remember { context.baiduOAuthCodeExchangeFromApp() }
        // On success only the in-memory token changes. It reaches storage when Save runs with
        // baiduRefreshToken. On error the dialog closes and the message is shown through the view
        // model.
        CymeVioOAuthDialog(
            scope = scope,
            onDismiss = { showBaiduOAuth.value = false },
            onSuccess = { bundle ->
                baiduRefreshToken.value = bundle.refreshToken
                showBaiduOAuth.value = false
            },
            onError = { msg ->
                showBaiduOAuth.value = false
                viewModel.showMessage(MessageType.Error(msg))
            },
            redirectUri = "http://app.example",
            exchangeAuthorizationCode = { code, redirectUri -> exchange.exchangeAuthorizationCode(code, redirectUri) },
        )
    }

    // A single loading dialog covers both the connection test and saving.
    LoadingDialog(testingConnection.value || saving.value)
}

/**
 * Draws an optional title and a single-line outlined field bound to state. isPassword masks the
 * text and forces the password keyboard, overriding keyboardType.
 */
@Composable
private fun LabeledField(
    title: Int?,
    placeholder: Int,
    state: MutableState<String>,
    isPassword: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    if (title != null) {
        Text(stringResource(title), style = MaterialTheme.typography.subtitle2)
    }
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        placeholder = { Text(stringResource(placeholder)) },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Draws a label taking the spare width and a switch that writes straight into state.
 */
@Composable
private fun SwitchRow(label: Int, state: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(label), modifier = Modifier.weight(1f))
        Switch(checked = state.value, onCheckedChange = { state.value = it })
    }
}

/**
 * Shows the selected version and opens a menu listing every SMBVersion value. Picking an option
 * stores it in version and closes the menu.
 */
@Composable
private fun SmbVersionSelector(version: MutableState<SMBVersion>) {
    val expanded = remember { mutableStateOf(false) }
    Text(stringResource(R.string.smb_version), style = MaterialTheme.typography.subtitle2)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded.value = true }
            .padding(vertical = 8.dp),
    ) {
        Text(stringResource(version.value.name))
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            SMBVersion.values().forEach { option ->
                DropdownMenuItem(onClick = {
                    version.value = option
                    expanded.value = false
                }) { Text(stringResource(option.name)) }
            }
        }
    }
}

/** The /24 prefixes ("192.168.1") of this device's site-local IPv4 addresses. */
private fun localSubnetPrefixes(): List<String> = runCatching {
    // Only interfaces that are up and not loopback are read. Dropping the last dotted part of each
    // site-local IPv4 address gives its prefix, and distinct removes duplicates across interfaces.
    // Any exception, such as a socket error, yields an empty list.
    NetworkInterface.getNetworkInterfaces().toList()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .filterIsInstance<Inet4Address>()
        .filter { it.isSiteLocalAddress }
        .map { it.hostAddress.substringBeforeLast('.') }
        .distinct()
}.getOrDefault(emptyList())

/**
 * hosts stays null while scanning and becomes a list afterwards. LaunchedEffect(Unit) starts the
 * scan once each time the dialog enters composition, on the IO dispatcher.
 */
@Composable
private fun SmbScanDialog(onDismiss: () -> Unit, onSelect: (SmbDiscoveredHost) -> Unit) {
    val hosts = remember { mutableStateOf<List<SmbDiscoveredHost>?>(null) }
    androidx.compose.runtime.LaunchedEffect(Unit) {
        hosts.value = withContext(Dispatchers.IO) {
            val prefixes = localSubnetPrefixes()
            // The native scanner answers first; without it every address is probed on port 445.
            val ips = SmbNativeScanner.scanHosts(prefixes, 300)
            if (ips.isNotEmpty()) {
                // The native scanner returns only addresses, so each address doubles as the host's
                // name.
                ips.map { SmbDiscoveredHost(name = it, ip = it) }
            } else {
                // The fallback is built from the same prefixes and invoked with the IO coroutine
                // scope.
                DiscoverSmbHostsLambda(prefixes)(this)
            }
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.smb_scan_title)) },
        text = {
            val found = hosts.value
            when {
                // null shows a spinner, an empty list shows a no-hosts text, and anything else is
                // listed.
                found == null -> CircularProgressIndicator()
                found.isEmpty() -> Text(stringResource(R.string.smb_scan_empty))
                else -> LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                    items(found.size) { index -> SmbHostItem(index, found, onSelect) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
